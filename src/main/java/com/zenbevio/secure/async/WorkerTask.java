package com.zenbevio.secure.async;

import java.util.concurrent.Callable;

/**
 * The work handed to the future, with the params that execute stored in it.
 */
abstract class WorkerTask implements Callable {

    Object[] params;
}
