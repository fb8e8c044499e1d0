package basic.common.model;

import java.io.Serializable;

/**
 * The account kept in the app's files: its token and contact card.
 */
public class AccountInfo implements Serializable {
    private String token;
    private CloudContact contact = new CloudContact();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public CloudContact getContact() {
        return contact;
    }

    public void setContact(CloudContact contact) {
        this.contact = contact;
    }
}
