/*
 * Keeps the coin balance in AppPreferences and re-reads it on every call, so no value is held in
 * memory; the balance starts at 500 while nothing has been stored.
 */
package app.game.state;

import storage.AppPreferences;

/**
 * Handles the in-game currency (coins).
 */
public final class RewardTracker
{
    public static final RewardTracker INSTANCE = new RewardTracker();

    private static final String COIN_KEY = "coins";

    private RewardTracker() {
    }

    private int loadCoins() {
        return AppPreferences.Companion.getInt(COIN_KEY, 500);
    }

    private void saveCoins(int value) {
        AppPreferences.Companion.putInt(COIN_KEY, value);
    }

    public final int getCoins() {
        return loadCoins();
    }

    public final boolean canAfford(int amount)
    {
        return amount <= loadCoins();
    }

    public final void spend(int amount)
    {
        // No balance check happens here, so callers use canAfford first to keep the balance from
        // going below zero.
        saveCoins(loadCoins()-amount);
    }

    public final void earn(int amount) {
        saveCoins(loadCoins() + amount);
    }
}
