/*
 * Lists the three logout reasons, each with a numeric code and a readable description. The static
 * getDescription turns a number back into that text.
 */
package app.openpath.support;

public enum LogoutReason
{
    USER_INITIATED_LOGOUT(0, "user initiated logout"),
    CREDENTIAL_PROVISIONED_ON_ANOTHER_DEVICE(1, "credential was provisioned on another device"),
    FATAL_ERROR(2, "fatal error occurred");

    private int code;
    private String description;

    LogoutReason(final int code, final String description)
    {
        this.code = code;
        this.description = description;
    }

    public int code()
    {
        return this.code;
    }

    public String description()
    {
        return this.description;
    }

    public static String getDescription(final int code)
    {
        // The lookup goes by position in values(), which matches the code fields of the three
        // current entries. A number outside 0 to 2 throws ArrayIndexOutOfBoundsException before
        // the switch runs.
        switch (LogoutReason.values()[code])
        {
            case USER_INITIATED_LOGOUT:
                return USER_INITIATED_LOGOUT.description();

            case CREDENTIAL_PROVISIONED_ON_ANOTHER_DEVICE:
                return CREDENTIAL_PROVISIONED_ON_ANOTHER_DEVICE.description();

            case FATAL_ERROR:
                return FATAL_ERROR.description();

            default:
                return "unknown reason";
        }

    }
}
