/*
 * Tests how MiniCheck.getPaintData handles a failing device on localhost: nothing listening, a
 * connection closed before the reply, a reply naming another position, and a value that is not a
 * number. Each case runs getPaintData through MiniCheckPeer.paintData, which closes the dialogs
 * and collects their messages. The helper fixes the first answer at LEFT_FRONT_WING:1, so the
 * tests can check that values read before a failure remain and later positions stay empty.
 */
package hu.tellarix.minicheck;

import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;

/**
 * Each failure ends in exactly one dialog, and getPaintData then returns what was read before it.
 */
public class MiniCheckFailureTest {

    /**
     * The dialog text for a broken protocol exchange: the class of MiniCheck's nested exception,
     * then its message.
     */
    private static final String COMMUNICATION_ERROR = "class hu.tellarix.minicheck.MiniCheck$MiniCheckException: Communication error!";

    /**
     * JUnit makes a new test instance for each test method, so values never carry over between
     * tests.
     */
    private final MiniCheck collector = new MiniCheck();

    @Before
    public void pointAtLocalhost() throws Exception {
        // In noDevice nothing listens on localhost, so the connection is refused.
        collector.setParams("localhost", "");
    }

    /**
     * The device answers the first position, LEFT_FRONT_WING, with one value and every later
     * request with reply; returns the dialogs' messages.
     */
    private List<String> paintDataAfterFirstPosition(final Function<String, String> reply) throws Exception {
        List<String> messages;
        // The peer is closed before the assertions, so port 4747 is free again for the next test.
        try (MiniCheckPeer peer = new MiniCheckPeer(name -> name.equals("LEFT_FRONT_WING") ? "LEFT_FRONT_WING:1" : reply.apply(name))) {
            messages = MiniCheckPeer.paintData(collector);
        }
        assertEquals(singletonList(1f), collector.getLEFT_FRONT_WING());
        assertEquals(emptyList(), collector.getRIGHT_REAR_WING());
        return messages;
    }

    @Test
    public void noDevice() throws Exception {
        // No MiniCheckPeer is started here, so the connect fails and the single dialog carries a
        // ConnectException.
        List<String> messages = MiniCheckPeer.paintData(collector);
        assertEquals(1, messages.size());
        assertTrue(messages.get(0), messages.get(0).startsWith("class java.net.ConnectException"));
        assertEquals(emptyList(), collector.getLEFT_FRONT_WING());
        assertEquals(emptyList(), collector.getRIGHT_REAR_WING());
    }

    @Test
    public void connectionClosedBeforeReply() throws Exception {
        // A null reply makes the peer record the second request and close the connection without
        // answering it.
        assertEquals(singletonList(COMMUNICATION_ERROR), paintDataAfterFirstPosition(name -> null));
        assertEquals(emptyList(), collector.getLEFT_FRONT_DOOR());
    }

    @Test
    public void replyNamingAnotherPosition() throws Exception {
        // Every later answer names HOOD, so HOOD gets no value either.
        assertEquals(singletonList(COMMUNICATION_ERROR), paintDataAfterFirstPosition(name -> "HOOD:2"));
        assertEquals(emptyList(), collector.getLEFT_FRONT_DOOR());
        assertEquals(emptyList(), collector.getHOOD());
    }

    @Test
    public void valueThatIsNotANumber() throws Exception {
        // For LEFT_FRONT_DOOR the reply is LEFT_FRONT_DOOR:2::1; the value 2 is read, then the
        // empty field between the two colons fails to parse.
        List<String> messages = paintDataAfterFirstPosition(name -> name + ":2::1");
        assertEquals(1, messages.size());
        assertTrue(messages.get(0), messages.get(0).startsWith("class java.lang.NumberFormatException"));
        // the values before the bad one stay with their position
        assertEquals(singletonList(2f), collector.getLEFT_FRONT_DOOR());
        // Reading stops at the failure, so this position stays empty.
        assertEquals(emptyList(), collector.getLEFT_COLUMN_A());
    }
}
