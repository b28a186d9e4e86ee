/*
 * Wires the edit-profile screen's views to its activity. The constructor looks up each required
 * view in the inflated layout, stores some of them on the activity's fields and attaches debounced
 * click handlers; unbind() later releases them. Most rows open a separate edit screen. The date
 * row opens a date picker capped at 18 years back, and its choice goes to setProfileValue. The
 * save handler checks connectivity, reloads the profile from the session preferences into the
 * activity's fields, normalises nulls, the birth date and the gender, then either compresses and
 * uploads the chosen image or sends the profile without one. The constructor must run before any
 * handler fires, and unbind() may run only once.
 */
package com.telvovel.trioangle.profile;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jatra.users.R;
import com.telvovel.trioangle.backgroundtask.ImageCompressAsyncTask;
import com.telvovel.trioangle.otp.OtpScreenActivity;
import com.telvovel.trioangle.profile.edit.EditAboutme;
import com.telvovel.trioangle.profile.edit.EditEmail;
import com.telvovel.trioangle.profile.edit.EditLocation;
import com.telvovel.trioangle.profile.edit.EditName;
import com.telvovel.trioangle.profile.edit.EditSchool;
import com.telvovel.trioangle.profile.edit.EditWork;
import com.telvovel.trioangle.profile.edit.GenreConverter;
import com.telvovel.trioangle.util.RequestCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind() sets this to null, which is how a second
   * unbind() call is detected.
   */
  public EditProfileActivity target;

  /**
   * The View fields from here down keep each clickable view so unbind() can remove its listener;
   * only the photo and back views are also handed to the activity.
   */
  public View editUsernameView;

  public View editAboutMeView;

  public View genderView;

  public View dobView;

  public View emailView;

  public View phoneView;

  public View locationView;

  public View schoolView;

  public View workView;

  public View languagesView;

  public View imgView;

  public View cameraView;

  public View backView;

  public View saveView;

  /**
   * Runs once per inflated layout; every lookup below is required, so a layout lacking any of
   * these ids makes the constructor throw and leaves the activity only partly bound.
   */
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editprofile_editusername, "field 'editprofile_editusername' and method 'editName'");
    // The cast result is discarded here; the call only checks that the view has the expected type
    // and throws otherwise.
    Utils.castView(view, R.id.editprofile_editusername, "field 'editprofile_editusername'", LinearLayout.class);
    editUsernameView = view;
    // DebouncingOnClickListener drops clicks that follow an accepted one until the main thread
    // runs its posted re-enable, so a quick double tap does not open the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getApplicationContext(), EditName.class));
      }
    });
    // Each row below follows the same pattern: find, type-check, keep the view and attach a
    // handler; handlers that only open an edit screen use the application context as the Intent's
    // context.
    view = Utils.findRequiredView(source, R.id.editprofile_editaboutme, "field 'editprofile_editaboutme' and method 'editAboutMe'");
    Utils.castView(view, R.id.editprofile_editaboutme, "field 'editprofile_editaboutme'", LinearLayout.class);
    editAboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getApplicationContext(), EditAboutme.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_gender, "field 'editprofile_gender' and method 'openGender'");
    Utils.castView(view, R.id.editprofile_gender, "field 'editprofile_gender'", RelativeLayout.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The gender choices come from a string array resource, so the list follows the device's
        // language resources.
        String[] genders = target.getResources().getStringArray(R.array.gender);
        new GenreConverter(target, true, genders, target);
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_dob, "field 'editprofile_dob' and method 'openDate'");
    Utils.castView(view, R.id.editprofile_dob, "field 'editprofile_dob'", RelativeLayout.class);
    dobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The current date is read once; year, month and day below all come from this single
        // reading.
        Calendar calendar = Calendar.getInstance();
        // latest allowed birth year: the user must be at least 18
        int year = calendar.get(Calendar.YEAR) - 18;
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Log.e("ResponseDate", "ResponseDate" + target.dob_txt.getText().toString().trim());
        // The picker opens three years before the cap, which is 21 years before the current year,
        // unless a stored date replaces that below.
        target.datePickerDialog = new DatePickerDialog(target, 3, new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker datePicker, int selectedYear, int selectedMonth, int selectedDay) {
            // The month is stored 1-based and without zero padding, so day 5 of the third month is
            // written as "5-3-" followed by the year; it is kept under "DOB", which the save sends.
            target.setProfileValue(true, selectedDay + "-" + (selectedMonth + 1) + "-" + selectedYear, "dob");
          }
        }, year - 3, month, day);
        // Upper bound for the picker is today's month and day in the year 18 years back, so for
        // current year Y the latest selectable birthday is this day in Y-18.
        Calendar maxDate = Calendar.getInstance();
        maxDate.set(Calendar.YEAR, year);
        maxDate.set(Calendar.DAY_OF_MONTH, day);
        maxDate.set(Calendar.MONTH, month);
        // Only an existing date moves the picker; an empty text keeps the default opening date.
        if(!target.dob_txt.getText().toString().equals("")) {
          // stored date is day, month, year separated by '/' or '-'
          String[] dateParts = target.dob_txt.getText().toString().contains("/")?target.dob_txt.getText().toString().trim().split("/"):target.dob_txt.getText().toString().trim().split("-");
          // Parts are day, month and year, and the picker wants a 0-based month, so 12/04/yyyy
          // opens at day 12 of month index 3; text that is not three numeric parts makes parseInt
          // or the array index throw.
          target.datePickerDialog.updateDate(Integer.parseInt(dateParts[2]), (Integer.parseInt(dateParts[1]) - 1), Integer.parseInt(dateParts[0]));
        }

        Log.e("Language", "LanguageSelections"+target.sessionManager.getPreferences().getString("languageCode", null));
        // The cap is set after the stored date is applied, so no date past it can be chosen.
        target.datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
        Log.e("Max Date", "Max Date"+maxDate.getTimeInMillis());
        target.datePickerDialog.setTitle(target.getResources().getString(R.string.setdob));
        // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE; the dialog itself is
        // the click listener, so OK delivers the picked date to the OnDateSetListener above.
        target.datePickerDialog.setButton(-2, target.getResources().getString(R.string.cancelc), target.datePickerDialog);
        target.datePickerDialog.setButton(-1, target.getResources().getString(R.string.okay), target.datePickerDialog);
        target.datePickerDialog.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_email, "field 'editprofile_email' and method 'editEmail'");
    Utils.castView(view, R.id.editprofile_email, "field 'editprofile_email'", RelativeLayout.class);
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getApplicationContext(), EditEmail.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_phone, "field 'editprofile_phone' and method 'editPhone'");
    Utils.castView(view, R.id.editprofile_phone, "field 'editprofile_phone'", RelativeLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Phone changes go through the OTP screen rather than a plain editor, with the extra
        // lastPage=EDITPROFILE marking where it was started from.
        Intent intent = new Intent(target.getApplicationContext(), OtpScreenActivity.class);
        intent.putExtra("lastPage", "EDITPROFILE");
        target.startActivity(intent);
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_location, "field 'editprofile_location' and method 'editLocation'");
    Utils.castView(view, R.id.editprofile_location, "field 'editprofile_location'", RelativeLayout.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getApplicationContext(), EditLocation.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_school, "field 'editprofile_school' and method 'editSchool'");
    Utils.castView(view, R.id.editprofile_school, "field 'editprofile_school'", RelativeLayout.class);
    schoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getApplicationContext(), EditSchool.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_work, "field 'editprofile_work' and method 'editWork'");
    Utils.castView(view, R.id.editprofile_work, "field 'editprofile_work'", RelativeLayout.class);
    workView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getApplicationContext(), EditWork.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_languages, "field 'editprofile_languages' and method 'editLang'");
    Utils.castView(view, R.id.editprofile_languages, "field 'editprofile_languages'", RelativeLayout.class);
    languagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startActivity(new Intent(target.getApplicationContext(), EditName.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_img, "field 'editprofile_img' and method 'cameraPermission'");
    // The photo view is both stored on the activity and clickable; it and the camera icon both
    // route to cameraPermission().
    target.editprofile_img = Utils.castView(view, R.id.editprofile_img, "field 'editprofile_img'", ImageView.class);
    imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_camera, "field 'editprofile_camera' and method 'cameraPermission'");
    Utils.castView(view, R.id.editprofile_camera, "field 'editprofile_camera'", ImageView.class);
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.editprofile_back, "field 'editprofile_back' and method 'backPress'");
    target.editprofile_back = Utils.castView(view, R.id.editprofile_back, "field 'editprofile_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // These image and text views carry no click handler and are only stored on the activity for it
    // to update.
    target.gender_img = Utils.castView(Utils.findRequiredView(source, R.id.gender_img, "field 'gender_img'"), R.id.gender_img, "field 'gender_img'", ImageView.class);
    target.dob_img = Utils.castView(Utils.findRequiredView(source, R.id.dob_img, "field 'dob_img'"), R.id.dob_img, "field 'dob_img'", ImageView.class);
    target.email_img = Utils.castView(Utils.findRequiredView(source, R.id.email_img, "field 'email_img'"), R.id.email_img, "field 'email_img'", ImageView.class);
    target.phone_img = Utils.castView(Utils.findRequiredView(source, R.id.phone_img, "field 'phone_img'"), R.id.phone_img, "field 'phone_img'", ImageView.class);
    target.location_img = Utils.castView(Utils.findRequiredView(source, R.id.location_img, "field 'location_img'"), R.id.location_img, "field 'location_img'", ImageView.class);
    target.school_img = Utils.castView(Utils.findRequiredView(source, R.id.school_img, "field 'school_img'"), R.id.school_img, "field 'school_img'", ImageView.class);
    target.work_img = Utils.castView(Utils.findRequiredView(source, R.id.work_img, "field 'work_img'"), R.id.work_img, "field 'work_img'", ImageView.class);
    target.dob_txt = Utils.castView(Utils.findRequiredView(source, R.id.dob_txt, "field 'dob_txt'"), R.id.dob_txt, "field 'dob_txt'", TextView.class);
    // The layout id here is gender_txt1, while the activity field is gender_txt.
    target.gender_txt = Utils.castView(Utils.findRequiredView(source, R.id.gender_txt1, "field 'gender_txt'"), R.id.gender_txt1, "field 'gender_txt'", TextView.class);
    target.email_txt = Utils.castView(Utils.findRequiredView(source, R.id.email_txt, "field 'email_txt'"), R.id.email_txt, "field 'email_txt'", TextView.class);
    target.phone_txt = Utils.castView(Utils.findRequiredView(source, R.id.phone_txt, "field 'phone_txt'"), R.id.phone_txt, "field 'phone_txt'", TextView.class);
    target.location_txt = Utils.castView(Utils.findRequiredView(source, R.id.location_txt, "field 'location_txt'"), R.id.location_txt, "field 'location_txt'", TextView.class);
    target.school_txt = Utils.castView(Utils.findRequiredView(source, R.id.school_txt, "field 'school_txt'"), R.id.school_txt, "field 'school_txt'", TextView.class);
    target.work_txt = Utils.castView(Utils.findRequiredView(source, R.id.work_txt, "field 'work_txt'"), R.id.work_txt, "field 'work_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.editprofile_save, "field 'editprofile_save' and method 'saveProfile'");
    Utils.castView(view, R.id.editprofile_save, "field 'editprofile_save'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; the save counts as online
        // if any network reports CONNECTED, and a null manager or null array counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager)target.getSystemService("connectivity");
        boolean connected = false;
        if(connectivityManager != null) {
          NetworkInfo[] allNetworkInfo = connectivityManager.getAllNetworkInfo();
          if(allNetworkInfo != null) {
            for(int i = 0; i < allNetworkInfo.length; i++) {
              if(allNetworkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                connected = true;
                break;
              }
            }
          }
        }

        // Recorded on the activity before branching, so it reflects the latest save attempt.
        target.isInternetAvailable = connected;
        if(!connected) {
          // When offline, the handler stops after the snackbar: no progress dialog and no request.
          target.commonMethods.showSnackbar(target.getResources().getString(R.string.internal_server_error), "", false, 2, target.dob_img, target.getResources(), target);
        }
        else {
          // The dialog is left open; nothing in this handler dismisses it on either the upload
          // path or the direct request path.
          if(!target.progressDialog.isShowing()) {
            target.progressDialog.show();
          }

          // The profile sent is rebuilt from the session preferences, not from the on-screen
          // texts; the location is read under the key locaiton, and any missing key yields null.
          target.firstName = target.sessionManager.getPreferences().getString("firstname", null);
          target.lastName = target.sessionManager.getPreferences().getString("lastname", null);
          target.location = target.sessionManager.getPreferences().getString("locaiton", null);
          target.profilePicture = target.sessionManager.getPreferences().getString("profilepicture", null);
          target.aboutMe = target.sessionManager.getPreferences().getString("aboutme", null);
          target.dob = target.sessionManager.getPreferences().getString("DOB", null);
          target.school = target.sessionManager.getPreferences().getString("school", null);
          target.genderName = target.sessionManager.getPreferences().getString("GenreName", null);
          target.email = target.sessionManager.getPreferences().getString("email", null);
          target.phone = target.sessionManager.getPreferences().getString("phone", null);
          target.work = target.sessionManager.getPreferences().getString("work", null);
          // The names go to setProfileValue with false as the first argument and may still be null
          // here, since only the fields below get empty-string defaults.
          target.setProfileValue(false, target.firstName, "fname");
          target.setProfileValue(false, target.lastName, "lname");
          // Each of these missing values becomes an empty string, so the gender comparisons below
          // and getProfileParams() see empty text instead of null.
          if(target.aboutMe == null) {
            target.aboutMe = "";
          }

          if(target.work == null) {
            target.work = "";
          }

          if(target.school == null) {
            target.school = "";
          }

          if(target.location == null) {
            target.location = "";
          }

          if(target.phone == null) {
            target.phone = "";
          }

          if(target.email == null) {
            target.email = "";
          }

          // A stored gender name is also pushed back to the screen, replacing the placeholder icon
          // with the text.
          if(target.genderName == null) {
            target.genderName = "";
          }
          else {
            target.sessionManager.getPreferences().getString("GenreName", null);
            target.gender_txt.setText(target.genderName);
            target.gender_txt.setVisibility(View.VISIBLE);
            target.gender_img.setVisibility(View.GONE);
          }

          if(target.dob == null) {
            target.dob = "";
          }

          System.out.println("lastnamelastname" + target.lastName);
          // Normalises the date to zero-padded dd-MM-yyyy: the picker stores 5-3-yyyy, which
          // parses and is written back as 05-03-yyyy; text that fails to parse is kept as stored.
          SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
          if(target.dob != null && !target.dob.equals("")) {
            Date date = null;
            try {
              date = format.parse(target.dob);
            }
            catch(ParseException e) {
              e.printStackTrace();
            }

            if(date != null) {
              System.out.println(format.format(date));
              target.dob = format.format(date).toString();
            }
          }

          // the API expects the English gender value
          if(target.genderName.equalsIgnoreCase(target.getResources().getString(R.string.gender_male))) {
            target.genderValue = "Male";
          }
          else if(target.genderName.equalsIgnoreCase(target.getResources().getString(R.string.gender_female))) {
            target.genderValue = "Female";
          }
          else if(target.genderName.equalsIgnoreCase(target.getResources().getString(R.string.gender_other))) {
            target.genderValue = "Other";
          }

          // A non-empty image path selects the upload path, where ImageCompressAsyncTask gets the
          // path, the activity, the selectedroomid preference and the same parameters; otherwise
          // only the parameters are sent.
          if(target.imagePath != null && !target.imagePath.equals("")) {
            new ImageCompressAsyncTask(target, target.imagePath, target, target.sessionManager.getPreferences().getString("selectedroomid", null), target.getProfileParams()).execute(new Void[0]);
          }
          else {
            // The reply goes to the activity through RequestCallback under request code 104.
            target.apiService.editProfileWithoutImage(target.accessToken, target.getProfileParams()).enqueue(new RequestCallback(104, target));
          }
        }
      }
    });
    // Bound after the save listener, but all of this still runs inside the constructor, before any
    // click can be handled.
    target.editprofile_username = Utils.castView(Utils.findRequiredView(source, R.id.editprofile_username, "field 'editprofile_username'"), R.id.editprofile_username, "field 'editprofile_username'", TextView.class);
    target.editprofile_aboutme = Utils.castView(Utils.findRequiredView(source, R.id.editprofile_aboutme, "field 'editprofile_aboutme'"), R.id.editprofile_aboutme, "field 'editprofile_aboutme'", TextView.class);
  }

  /**
   * Clears target first so that a second call throws, then nulls every activity field set above
   * and detaches each stored view's listener.
   */
  @Override
  public void unbind() {
    EditProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editprofile_img = null;
    target.editprofile_back = null;
    target.gender_img = null;
    target.dob_img = null;
    target.email_img = null;
    target.phone_img = null;
    target.location_img = null;
    target.school_img = null;
    target.work_img = null;
    target.dob_txt = null;
    target.gender_txt = null;
    target.email_txt = null;
    target.phone_txt = null;
    target.location_txt = null;
    target.school_txt = null;
    target.work_txt = null;
    target.editprofile_username = null;
    target.editprofile_aboutme = null;

    // Listeners are removed so the views no longer hold the handlers, each of which captures the
    // activity.
    editUsernameView.setOnClickListener(null);
    editUsernameView = null;
    editAboutMeView.setOnClickListener(null);
    editAboutMeView = null;
    genderView.setOnClickListener(null);
    genderView = null;
    dobView.setOnClickListener(null);
    dobView = null;
    emailView.setOnClickListener(null);
    emailView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    schoolView.setOnClickListener(null);
    schoolView = null;
    workView.setOnClickListener(null);
    workView = null;
    languagesView.setOnClickListener(null);
    languagesView = null;
    imgView.setOnClickListener(null);
    imgView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
