// Stand-in for the Braze SDK's e-mail/push subscription states (see Braze.java).
package com.braze.enums;

public enum NotificationSubscriptionType {
    OPTED_IN,
    SUBSCRIBED,
    UNSUBSCRIBED
}
