/*
 * A serializable value with getters only: the full constructor sets id, name and logo, and the
 * empty one leaves id 0 and both strings null.
 */
package basic.common.model;

import java.io.Serializable;

/**
 * The account's contact card.
 */
public class CloudContact implements Serializable {
    private long id;
    private String name;
    private String logo;

    public CloudContact() {
    }

    public CloudContact(long id, String name, String logo) {
        this.id = id;
        this.name = name;
        this.logo = logo;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
