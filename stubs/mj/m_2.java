package mj;

/** Minified name of the deep-link SDK's callback holder: wraps the session start listener. */
public final class m_2 {
    public final c_2.InitListener listener;

    public m_2(c_2.InitListener listener) {
        this.listener = listener;
    }
}
