/*
 * Plain holder for one about-us topic: a title string and a body string, both null until set, with
 * no validation.
 */
package com.quarizo.oskzay.model;

public class AboutUsModel {

        private String TopicTitle;

        private String TopicBody;

        public String getTopicTitle() {
            return TopicTitle;
        }

        public void setTopicTitle(String topicTitle) {
            TopicTitle = topicTitle;
        }

        public String getTopicBody() {
            return TopicBody;
        }

        public void setTopicBody(String topicBody) {
            TopicBody = topicBody;
        }
}
