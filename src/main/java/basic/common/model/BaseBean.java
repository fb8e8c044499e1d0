package basic.common.model;

/**
 * The app server's answer around its data.
 */
public class BaseBean<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
