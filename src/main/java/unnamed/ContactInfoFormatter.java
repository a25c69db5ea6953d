/*
 * Supplies contact display strings from a ContactInfo, turning a missing name, company, email or
 * phone into an empty string instead of null, and forwards contact tracking to SchoolsTracker.
 * Address formatting hands back the given text unchanged, while getFormattedAddress goes through
 * the interface's default implementation.
 */
package unnamed;

import android.content.Context;

import apiv3.gen.contactinfo.ContactInfo;
import kotlin.jvm.internal.Intrinsics;

public final class ContactInfoFormatter implements ContactFormatter {
    /**
     * The flag is ignored and context is only null-checked, so prettyAddress comes back exactly as
     * passed in.
     */
    @Override
    public String formatAddress(Context context, String prettyAddress, boolean flag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prettyAddress, "prettyAddress");
        return prettyAddress;
    }

    /**
     * Passes this instance to the ContactFormatter default implementation as its receiver.
     */
    @Override
    public String getFormattedAddress(ContactInfo contactInfo) {
        return ContactFormatter.DefaultImpls.getFormattedAddress(this, contactInfo);
    }

    @Override
    public String getName(ContactInfo contactInfo) {
        Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
        String name = contactInfo.getContactName();
        return name == null ? "" : name;
    }

    /**
     * value is not null-checked, so a null value reaches the tracker as is.
     */
    @Override
    public void trackContact(String productPath, String contactType, String value) {
        Intrinsics.checkNotNullParameter(productPath, "productPath");
        Intrinsics.checkNotNullParameter(contactType, "contactType");
        SchoolsTracker.INSTANCE.trackContact(productPath, contactType, value);
    }

    /**
     * context is required but unused; only the company field is read.
     */
    @Override
    public String getCompanyName(ContactInfo contactInfo, Context context) {
        Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
        Intrinsics.checkNotNullParameter(context, "context");
        String company = contactInfo.getCompany();
        return company == null ? "" : company;
    }

    @Override
    public String getEmail(ContactInfo contactInfo) {
        Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
        String email = contactInfo.getEmail();
        return email == null ? "" : email;
    }

    @Override
    public String getPhone(ContactInfo contactInfo) {
        Intrinsics.checkNotNullParameter(contactInfo, "contactInfo");
        String phone = contactInfo.getPhone();
        return phone == null ? "" : phone;
    }
}
