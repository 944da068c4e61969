package com.cyrozo.ixrodex.entity;

/**
 * An answer of a poll and the share of votes it got, e.g. "35%".
 */
public class PollAnswerVo {
    public String _id;
    public String answer;
    public String rate;
    /** Whether the user picked this answer in the list; never sent by the server. */
    public boolean isChooice;
}
