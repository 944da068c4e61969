package com.cyrozo.ixrodex.entity;

import java.util.List;

/**
 * A poll as the user sees it: result is "submit" while the user may still answer, otherwise the
 * answers carry the results.
 */
public class PollVo {
    public String question;
    public List<PollAnswerVo> answers;
    public String pollInfo;
    public String submitMessage;
    public String result;
}
