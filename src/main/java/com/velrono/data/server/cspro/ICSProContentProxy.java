package com.velrono.data.server.cspro;

/**
 * Gives the content of a CSPro question or option.
 */
public interface ICSProContentProxy {
}
