/*
 * Runs the mod outside the game: main builds the mod and its key binding, ties PLAYER to the
 * channel, sets its total XP to xpToReachLevel(10) and gives it three damaged stacks, two of them
 * enchanted with f_44962_. tickAndPrint then posts a START and an END player tick for each game
 * tick and prints the damage and XP. A key press later goes through ClientKeybinds and the channel
 * back to the same player.
 */
package de.caldevan.mendinglevels.example;

import de.caldevan.mendinglevels.Mendinglevels;
import de.caldevan.mendinglevels.MendingLevelsHandler;
import de.caldevan.mendinglevels.XpUtil;
import de.caldevan.mendinglevels.client.ClientKeybinds;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.network.simple.SimpleChannel;

/** Plays the game's part: loads the mod, connects a player, ticks the server and presses the toggle key. */
public final class MendingLevelsExample {
    static final ServerPlayer PLAYER = new ServerPlayer(new Player.Level(false));
    static final ItemStack PICKAXE = new ItemStack(1561, 120), HELMET = new ItemStack(363, 40), SWORD = new ItemStack(250, 30);

    public static void main(String[] args) {
        new Mendinglevels();
        ClientKeybinds.registerKeys(new RegisterKeyMappingsEvent());
        // sendToServer in the stub channel delivers messages to this player, so the key press
        // below acts on PLAYER.
        SimpleChannel.connectedPlayer = PLAYER;
        XpUtil.setTotalXp(PLAYER, XpUtil.xpToReachLevel(10));
        PICKAXE.enchant(Enchantments.f_44962_, 1);
        HELMET.enchant(Enchantments.f_44962_, 1);
        PLAYER.m_150109_().f_35974_.add(PICKAXE);
        PLAYER.m_150109_().f_35975_.add(HELMET);
        PLAYER.m_150109_().f_35974_.add(SWORD);

        System.out.println("Mending pickaxe, Mending helmet, plain sword; the player has 10 levels.");
        // The first call runs no ticks and prints the starting state at time 0; the nine runs of
        // 10 ticks after it end at time 90.
        for (int step = 0; step < 10; step++) tickAndPrint(step == 0 ? 0 : 10);

        System.out.println("Pressing M on the client:");
        ClientKeybinds.TOGGLE_KEY.press();
        ClientKeybinds.KeyPresses.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        // ToggleKeyTest expects the first press to turn repair off, so the damage of 50 set here
        // should hold through the next 60 ticks.
        PICKAXE.m_41721_(50);
        System.out.println("The pickaxe is damaged to 50, and 3 more seconds pass:");
        tickAndPrint(60);
    }

    static void tickAndPrint(int ticks) {
        for (int i = 0; i < ticks; i++) {
            PLAYER.m_9236_().gameTime++;
            MendingLevelsHandler.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, PLAYER));
            MendingLevelsHandler.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, PLAYER));
        }
        System.out.printf("tick %3d: damage pickaxe %3d, helmet %2d, sword %2d; XP %d (level %d)%n", PLAYER.m_9236_().gameTime,
                PICKAXE.m_41773_(), HELMET.m_41773_(), SWORD.m_41773_(), XpUtil.getTotalXp(PLAYER), PLAYER.f_36078_);
    }
}
