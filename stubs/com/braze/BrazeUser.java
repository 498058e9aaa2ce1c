// Stand-in for the Braze SDK's user (see Braze.java): the identity fields and custom attributes
// set on the current user, kept in memory.
package com.braze;

import com.braze.enums.NotificationSubscriptionType;
import java.util.LinkedHashMap;
import java.util.Map;

public final class BrazeUser {

    private final String userId;
    private final Map<String, Object> attributes = new LinkedHashMap<>();

    BrazeUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean setFirstName(String firstName) {
        return setCustomUserAttribute("first_name", firstName);
    }

    public boolean setLastName(String lastName) {
        return setCustomUserAttribute("last_name", lastName);
    }

    public boolean setEmail(String email) {
        return setCustomUserAttribute("email", email);
    }

    public boolean setEmailNotificationSubscriptionType(NotificationSubscriptionType type) {
        return setCustomUserAttribute("email_subscribe", type);
    }

    public synchronized boolean setCustomUserAttribute(String key, Object value) {
        attributes.put(key, value);
        return true;
    }

    public synchronized Map<String, Object> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }
}
