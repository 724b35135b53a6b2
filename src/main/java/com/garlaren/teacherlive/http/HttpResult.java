package com.garlaren.teacherlive.http;

/**
 * Envelope of every response: code "200" is success, "20014" an expired session, and message the
 * text shown for any other code. NetResponseObserver reads the fields directly.
 */
public class HttpResult<T> {
    public String code;
    public String message;
    public T data;
}
