/*
 * Plain holder of a phone number and an email for feedback, read and written only through its
 * getters and setters.
 */
package com.caltavan.school.model.mine;

/**
 * Contact details for feedback.
 */
public class FeedbackBean {
    private String phone;
    private String email;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
