package com.v6.data.entity;

import java.util.List;

/**
 * A question of the digital-transformation score and its possible answers.
 */
public class DigitalQuestionEntity {
    private String id;
    private String title;
    private List<AnswersBean> answers;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public static class AnswersBean {
        private String id;
        private String title;
        /** Whether the user picked this answer; never sent by the server. */
        private boolean selected;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
