/*
 * Holds one UserAccount that callers set and read back; the setter stores any value, null
 * included.
 */
package fr.teltaria.network.model;

public final class APIForm {
    private UserAccount account;

    public final UserAccount getAccount() {
        return this.account;
    }

    public final void setAccount(UserAccount userAccount) {
        this.account = userAccount;
    }
}
