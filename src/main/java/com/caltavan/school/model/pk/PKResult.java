package com.caltavan.school.model.pk;

import java.io.Serializable;
import java.util.List;

/**
 * The result of a PK match: the share QR code, the scores, the coins won and whether it was won.
 */
public class PKResult implements Serializable {
    private String qrCode;
    private List<Integer> score;
    private int coinValue;
    private boolean victory;

    public String getQrCode() {
        return qrCode;
    }

    public List<Integer> getScore() {
        return score;
    }

    public int getCoinValue() {
        return coinValue;
    }

    public boolean isVictory() {
        return victory;
    }
}
