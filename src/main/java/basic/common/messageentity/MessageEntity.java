package basic.common.messageentity;

/**
 * Event posted on the default EventBus; the code tells subscribers what happened.
 */
public class MessageEntity {
    private int messageCode;

    public int getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(int messageCode) {
        this.messageCode = messageCode;
    }
}
