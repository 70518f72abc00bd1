package com.lorlanex.android.platform.server.base;

import java.io.Serializable;

/**
 * Base of the entities sent to and read from the server.
 */
public class BaseEntity implements Serializable {
}
