package com.zaltenex.ghost.pattern.mvp;

/**
 * View of an MVP pair.
 */
public interface IView<P> {
    void setPresenter(P presenter);

    /**
     * Implementations here detach from their presenter in this call.
     */
    void destroy();
}
