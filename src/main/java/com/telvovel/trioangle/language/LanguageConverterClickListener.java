/*
 * Handles a tap in the language picker. When the network is available and the chosen code differs
 * from the saved one, it stores the new code and name and then notifies the converter's listener.
 * The dialog is dismissed in every case.
 */
package com.telvovel.trioangle.language;

public class LanguageConverterClickListener implements LanguageAdapter.OnLanguageClick {

    private final LanguageConverter converter;

    public LanguageConverterClickListener(LanguageConverter converter) {
        this.converter = converter;
    }

    @Override
    public void onLanguageClick(String languageCode, String languageName) {

        if (converter.commonMethods.isNetworkAvailable(converter.context)) {

            // This is true when no code has been saved or the saved code differs ignoring case, so
            // picking the current language again changes nothing.
            if (converter.preferences.getPreferences().getString("languageCode", null) == null || (converter.preferences.getPreferences().getString("languageCode", null) != null && !converter.preferences.getPreferences().getString("languageCode", null).equalsIgnoreCase(languageCode))) {
                converter.preferences.getPreferences().edit().putString("languageCode", languageCode).apply();
                converter.preferences.getPreferences().edit().putString("languageName", languageName).apply();
                converter.listener.onLanguageChanged(languageName, languageCode);
            }
        }
        LanguageConverter.dialog.dismiss();
    }
}
