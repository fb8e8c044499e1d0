package com.caltavan.school.model.user;

/**
 * A grade of a picker: its key ("1" to "6"), its name and whether it is chosen.
 */
public class GradeBean {
    private String keyData;
    private String valueData;
    private boolean select;

    public String getKeyData() {
        return keyData;
    }

    public void setKeyData(String keyData) {
        this.keyData = keyData;
    }

    public String getValueData() {
        return valueData;
    }

    public void setValueData(String valueData) {
        this.valueData = valueData;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
