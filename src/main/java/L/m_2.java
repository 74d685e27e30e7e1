package L;

/** An output surface handed to a consumer; closed when the consumer gives it back. */
public class m_2 {
    private boolean closed;

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }
}
