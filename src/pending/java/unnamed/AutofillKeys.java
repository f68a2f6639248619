/*
 * Creates a series of autofill hint keys through ReasonFormatter.create when the class is first
 * initialized. Only the password, email address and phone number results are kept, in public
 * static fields. The results of the other create calls are not stored.
 */
package unnamed;

public final class AutofillKeys {
    /**
     * Single shared instance; the private constructor prevents any other.
     */
    public static final AutofillKeys INSTANCE = new AutofillKeys();

    /**
     * The three key fields are final and are assigned in the static block below, so they are set
     * before any code can read them.
     */
    public static final SetWrapper PASSWORD_KEY;
    public static final SetWrapper EMAIL_ADDRESS_KEY;
    public static final SetWrapper PHONE_NUMBER_KEY;

    static {
        // Each create call runs exactly once, in the order listed, during class initialization.
        ReasonFormatter.create("username");
        PASSWORD_KEY = ReasonFormatter.create("password");
        EMAIL_ADDRESS_KEY = ReasonFormatter.create("emailAddress");
        ReasonFormatter.create("newUsername");
        ReasonFormatter.create("newPassword");
        ReasonFormatter.create("postalAddress");
        ReasonFormatter.create("postalCode");
        ReasonFormatter.create("creditCardNumber");
        ReasonFormatter.create("creditCardSecurityCode");
        ReasonFormatter.create("creditCardExpirationDate");
        ReasonFormatter.create("creditCardExpirationMonth");
        ReasonFormatter.create("creditCardExpirationYear");
        ReasonFormatter.create("creditCardExpirationDay");
        ReasonFormatter.create("addressCountry");
        ReasonFormatter.create("addressRegion");
        ReasonFormatter.create("addressLocality");
        ReasonFormatter.create("streetAddress");
        ReasonFormatter.create("extendedAddress");
        ReasonFormatter.create("extendedPostalCode");
        ReasonFormatter.create("personName");
        ReasonFormatter.create("personGivenName");
        ReasonFormatter.create("personFamilyName");
        ReasonFormatter.create("personMiddleName");
        ReasonFormatter.create("personMiddleInitial");
        ReasonFormatter.create("personNamePrefix");
        ReasonFormatter.create("personNameSuffix");
        // The phone number key is taken from its place in the sequence, after all name hints have
        // been created.
        PHONE_NUMBER_KEY = ReasonFormatter.create("phoneNumber");
        ReasonFormatter.create("phoneNumberDevice");
        ReasonFormatter.create("phoneCountryCode");
        ReasonFormatter.create("phoneNational");
        ReasonFormatter.create("gender");
        ReasonFormatter.create("birthDateFull");
        ReasonFormatter.create("birthDateDay");
        ReasonFormatter.create("birthDateMonth");
        ReasonFormatter.create("birthDateYear");
        ReasonFormatter.create("smsOTPCode");
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private AutofillKeys() {
    }
}
