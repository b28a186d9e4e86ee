/*
 * Supplies a DescriptionSpace with its CommonMethods dependency through Dagger. injectMembers
 * takes a value from the provider on each call and hands it to the static setter, which assigns
 * the field directly. The static setter can also be called on its own with an instance already in
 * hand.
 */
package com.telvovel.trioangle.liststep;

import com.telvovel.trioangle.util.CommonMethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DescriptionSpace_MembersInjector implements MembersInjector<DescriptionSpace> {
    private final Provider<CommonMethods> commonMethodsProvider;

    public DescriptionSpace_MembersInjector(Provider<CommonMethods> commonMethodsProvider) {
        this.commonMethodsProvider = commonMethodsProvider;
    }

    public static MembersInjector<DescriptionSpace> create(Provider<CommonMethods> commonMethodsProvider) {
        return new DescriptionSpace_MembersInjector(commonMethodsProvider);
    }

    public void injectMembers(DescriptionSpace instance) {
        injectCommonMethods(instance, this.commonMethodsProvider.get());
    }

    public static void injectCommonMethods(DescriptionSpace instance, CommonMethods commonMethods) {
        instance.commonMethods = commonMethods;
    }
}
