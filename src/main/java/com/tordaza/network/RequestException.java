package com.tordaza.network;

/**
 * Thrown while a request's body is built, when its fields cannot be had.
 */
public class RequestException extends Exception {
}
