/*
 * Plain holder for notification fields: the strings default to empty, while the two JSON arrays
 * stay null until set.
 */
package com.v6.data.response;

import org.json.JSONArray;

public class SendNotificationRes {
    public String participantType = "";
    public String subject = "";
    public String message = "";
    public String linkType = "";
    public String linkTo = "";
    public JSONArray participants;
    public JSONArray entitlementGroup;
}
