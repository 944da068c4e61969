package com.v6.data.entity;

/**
 * One line of a digital-transformation result: what was scored, the score and its kind.
 */
public class DigitalResultVo {
    private String name;
    private String score;
    private String scoreType;
    /** The page that explains the result, opened by "Learn More". */
    private String learnMoreUrl;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getScoreType() {
        return scoreType;
    }

    public String getLearnMoreUrl() {
        return learnMoreUrl;
    }
}
