/*
 * Runs the mod end to end. check starts KnotClient in a child JVM on the test's class path, so the
 * mod's mixins are applied, then writes the script to the child's input and asserts that each
 * expected text occurs in its output. From those texts, key 45 toggles the pause, key 61 the save
 * mode and key 91 the settings screen.
 */
package com.beldator.packet_pause_b8cea488;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.jupiter.api.Test;

/** Each test types console lines into the start, in a fresh process, and reads what it prints. */
final class PacketPauseTest {
    /**
     * LocalPlayer prints chat as a line starting with [CHAT], so joining texts with this checks
     * that they appear as consecutive mod messages.
     */
    private static final String CHAT = "\n[CHAT] [Packet Pause]: ";

    private static void check(String lines, String... expected) {
        try {
            Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                    System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.knot.KnotClient").start();
            process.getOutputStream().write((lines + "\n").getBytes());
            // Closing standard input ends Main's read loop, so the child finishes and readAllBytes
            // can return.
            process.getOutputStream().close();
            String out = new String(process.getInputStream().readAllBytes());
            for (String text : expected) {
                assertTrue(out.contains(text), out);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Test
    void pauseKeyToggles() {
        check("key 45\nkey 45", "Paused Packets" + CHAT + "Unpaused Packets (In: 0) (Out: 0)");
    }

    @Test
    void unpauseSendsThenApplies() {
        // Everything is held, so the first status shows server got []. Unpausing sends both
        // commands and applies both packets, ending in mode 2, which is ADVENTURE.
        check("key 45\n/a\n/b\nrecv gamemode 1\nrecv gamemode 2\nstatus\nkey 45\nstatus",
                "got []" + CHAT + "Unpaused Packets (In: 2) (Out: 2)\nmode ADVENTURE",
                "[command=a], ServerboundChatCommandPacket[command=b]]");
    }

    @Test
    void dropModeStopsBothWays() {
        check("key 61\nkey 45\n/a\nrecv gamemode 1\nkey 45\nstatus", "(Out: 0)\nmode SURVIVAL, riding false,"
                + " inventory [], server got []");
    }

    @Test
    void globalModeKeyEmptiesOnDrop() {
        check("key 45\n/a\nkey 61\nkey 61\nkey 45", "mode: Drop Packets" + CHAT + "Toggled packet save mode: Queue"
                + " Packets" + CHAT + "Unpaused Packets (In: 0) (Out: 0)");
    }

    @Test
    void settingsScreenSetsEachDirection() {
        check("key 91\nclick 1\nkey 91\nkey 45\n/a\nkey 45\nkey 61\nclick 4\nkey 91\nstatus",
                "[SCREEN] Packet Pause Settings\n[0] [x] Queue\n[1] [ ] Drop\n[2] [x] Queue\n[3] [ ] Drop\n[4] Done\n"
                        + "Client Packets\nServer Packets\n[SCREEN]", "[0] [ ] Queue\n[1] [x] Drop\n[2] [x] Queue",
                "Server Packets" + CHAT + "Paused", "server got []",
                "(Out: 0)" + CHAT + "Toggled packet save mode: Queue Packets\n[SCREEN]");
    }

    @Test
    void sneakDismountsOnPress() {
        // Shift is already down when the second pause starts, so the player keeps riding until a
        // fresh press.
        check("key 45\nuse boat\nkey 45\ndown 340\nkey 45\nstatus\nup 340\ndown 340\nstatus", "riding true",
                "riding false");
    }

    @Test
    void giveAddsLocally() {
        // nosuchitem adds nothing, and a count of x or -3 becomes 1, which gives three stacks. All
        // four commands stay held, so unpause reports Out 4.
        check("key 45\n/give @s stone 5\n/give @s nosuchitem\n/give @s dirt x\n/give @s dirt -3\nstatus\nkey 45",
                "[0=5 minecraft:stone, 1=1 minecraft:dirt, 2=1 minecraft:dirt], server got []", "(Out: 4)");
    }

    @Test
    void gamemodeChangesLocally() {
        // Only the third status can print SURVIVAL, so gamemode 9 falls back to it.
        check("key 45\n/gamemode creative\nstatus\n/gmode 2\nstatus\n/gamemode 9\nstatus", "mode CREATIVE",
                "mode ADVENTURE", "mode SURVIVAL");
    }

    @Test
    void vehicleSeatsWhenPaused() {
        check("use minecart\nstatus\nkey 45\nuse boat\nstatus", "riding false", "riding true");
    }

    @Test
    void pickFillsSlotInCreative() {
        check("key 45\npick stone\n/gamemode 1\npick air\nstatus\npick stone\nstatus", "CREATIVE, riding false,"
                + " inventory [],", "inventory [0=1 minecraft:stone]");
    }
}
