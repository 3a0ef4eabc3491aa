package com.zenbevio.secure.async;

/**
 * A finished task and its result, carried to the main thread.
 */
class ResultMessage {

    final BackgroundTask task;

    final Object result;

    ResultMessage(BackgroundTask task, Object result) {
        this.task = task;
        this.result = result;
    }
}
