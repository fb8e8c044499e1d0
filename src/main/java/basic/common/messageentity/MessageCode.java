/*
 * Subscribers compare MessageEntity.getMessageCode with these constants, so each value must stay
 * distinct.
 */
package basic.common.messageentity;

/**
 * Codes carried by MessageEntity.
 */
public class MessageCode {
    public static final int CLOSE_READING_NO_SAVE = 1;
    public static final int DICTATION_LIST_CLOSE = 2;
    public static final int DICTATION_TEXT_CHECK_CLOSE = 3;
    public static final int REMAKE_AUDIO = 4;
    public static final int BACK_NO_SAVE = 5;
}
