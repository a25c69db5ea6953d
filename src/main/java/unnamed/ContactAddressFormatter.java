package unnamed;

import apiv3.gen.contacts.api.contact.ContactAddress;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ContactAddressFormatter {
    public static final CharSequence formatAddress(ContactAddress contactAddress) {
        Intrinsics.checkNotNullParameter(contactAddress, "<this>");
        CharSequence line1 = contactAddress.getLine1();
        // Example: line1 "A" and line3 "B", with all other lines null, build "A, B, " here and
        // below, and the trim turns that into "A, B".
        String address = (line1 == null || line1.length() <= 0) ? "" : contactAddress.getLine1() + ", ";
        CharSequence line2 = contactAddress.getLine2();
        if (line2 != null && line2.length() > 0) {
            address = address + contactAddress.getLine2() + ", ";
        }
        CharSequence line3 = contactAddress.getLine3();
        if (line3 != null && line3.length() > 0) {
            address = address + contactAddress.getLine3() + ", ";
        }
        CharSequence line4 = contactAddress.getLine4();
        if (line4 != null && line4.length() > 0) {
            address = address + contactAddress.getLine4() + ", ";
        }
        CharSequence line5 = contactAddress.getLine5();
        if (line5 != null && line5.length() > 0) {
            address = address + contactAddress.getLine5() + ", ";
        }
        CharSequence line6 = contactAddress.getLine6();
        if (line6 != null && line6.length() > 0) {
            address = address + contactAddress.getLine6() + ", ";
        }
        boolean notEmpty = address.length() > 0;
        // Drop the trailing ", " separator
        if (notEmpty && StringsKt.last(address) == ' ') {
            return StringsKt.dropLast(address, 2);
        }
        return address;
    }
}
