// Stand-in for the app's backend, used for local runs and tests (not part of the app).
// Accounts: users, session tokens, social identities and favourites, all kept in memory.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Accounts {

    static final class User {
        long id;
        String uid, firstName, lastName, email;
        byte[] salt;                 // null for social-only accounts (no password)
        byte[] passwordHash;         // SHA-256(salt || password)
        float confirmed, pending;    // cashback totals, 0 for a new user
        final Set<Long> favourites = new LinkedHashSet<Long>();   // store ids, insertion order
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byEmail = new HashMap<String, User>();      // lower-case e-mail
    private final Map<String, User> bySocial = new HashMap<String, User>();     // "google:<token_external>"
    private final Map<String, User> bySession = new HashMap<String, User>();    // x-auth-token
    private long nextId = 1001;

    // ---- users -------------------------------------------------------------------------------

    synchronized User findByEmail(String email) {
        return byEmail.get(email.toLowerCase(Locale.ROOT));
    }

    /** Creates an e-mail user; returns null when the e-mail is taken. */
    synchronized User registerEmail(String firstName, String lastName, String email, String password) {
        String key = email.toLowerCase(Locale.ROOT);
        if (byEmail.containsKey(key)) {
            return null;
        }
        User u = newUser(firstName, lastName, email);
        u.salt = new byte[16];
        random.nextBytes(u.salt);
        u.passwordHash = hash(u.salt, password);
        byEmail.put(key, u);
        return u;
    }

    synchronized boolean checkPassword(User u, String password) {
        return u.passwordHash != null && MessageDigest.isEqual(u.passwordHash, hash(u.salt, password));
    }

    /**
     * The social token string itself is the external identity: the first registration with a
     * (provider, token_external) pair creates the user bound to it, later sign-ins with the
     * same pair find that user.
     */
    synchronized User findBySocial(String provider, String externalToken) {
        return bySocial.get(provider + ":" + externalToken);
    }

    /** Creates a social user with synthetic names; returns null when the identity is already registered. */
    synchronized User registerSocial(String provider, String externalToken) {
        String key = provider + ":" + externalToken;
        if (bySocial.containsKey(key)) {
            return null;
        }
        String first = provider.substring(0, 1).toUpperCase(Locale.ROOT) + provider.substring(1);
        User u = newUser(first, "User", provider + "-" + nextId + "@social.example");
        bySocial.put(key, u);
        return u;
    }

    private User newUser(String firstName, String lastName, String email) {
        User u = new User();
        u.id = nextId++;
        u.uid = String.valueOf(u.id);
        u.firstName = firstName;
        u.lastName = lastName;
        u.email = email;
        return u;
    }

    // ---- sessions ------------------------------------------------------------------------------

    /** Issues a new opaque session token (32 hex characters) for the user; tokens never expire. */
    synchronized String newSession(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = hex(b);
        bySession.put(token, u);
        return token;
    }

    /** The user of an x-auth-token, or null when missing or unknown. */
    synchronized User bySession(String token) {
        return token == null ? null : bySession.get(token.trim());
    }

    // ---- favourites ------------------------------------------------------------------------------

    synchronized List<Long> favourites(User u) {
        return new ArrayList<Long>(u.favourites);
    }

    synchronized void addFavourite(User u, long storeId) {
        u.favourites.add(storeId);
    }

    synchronized void removeFavourite(User u, long storeId) {
        u.favourites.remove(storeId);
    }

    // ---- hashing ---------------------------------------------------------------------------------

    private static byte[] hash(byte[] salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt);
            md.update(password.getBytes(StandardCharsets.UTF_8));
            return md.digest();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
