package com.elvoria.router.service;

/**
 * Slot for an authorization service; JCRouter only stores and returns it.
 */
public interface AuServService {
}
