package com.elvoria.router.service;

/**
 * Declares saving one user id and reading a user id back; JCRouter holds one implementation in its
 * user slot.
 */
public interface UserService {
    void saveReyunUserId(String userId);

    String getUserId();
}
