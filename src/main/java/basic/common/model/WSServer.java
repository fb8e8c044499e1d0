package basic.common.model;

/**
 * The message server the app keeps a connection to.
 */
public class WSServer {
}
