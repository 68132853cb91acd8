// Stand-in for the game's KeyMapping: keeps the presses the host gives it.
package net.minecraft.client;

public class KeyMapping {
    private int presses;

    public KeyMapping(String name, int key, String category) {}

    public void press() { presses++; }

    /** Takes one press, if there is one. */
    public boolean m_90859_() {
        if (presses == 0) return false;
        presses--;
        return true;
    }
}
