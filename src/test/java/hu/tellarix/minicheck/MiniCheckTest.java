/*
 * Runs getPaintData twice against MiniCheckPeer. The first run checks that every position is
 * requested once, in the enum's declaration order, and how a reply with values is parsed. The
 * second run checks that its values replace the first run's values.
 */
package hu.tellarix.minicheck;

import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;

import com.selralor.kiv.common.communication.IPaintBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class MiniCheckTest {

    @Test
    public void collectsEveryPositionInDeclarationOrderAndReplacesTheLastResult() throws Exception {
        final List<String> positions = new ArrayList<>();
        // The enum is looked up by name, and its constants give the expected request order.
        for (Object position : Class.forName("hu.tellarix.minicheck.MiniCheck$CheckPosition").getEnumConstants()) {
            positions.add(position.toString());
        }
        MiniCheck collector = new MiniCheck();
        // an empty host means localhost
        collector.setParams("", "");
        // HOOD gets two values; any other position is echoed bare, so it gets an empty list.
        try (MiniCheckPeer peer = new MiniCheckPeer(name -> name.equals("HOOD") ? "HOOD:1.5:2.0" : name)) {
            // An empty message list means no error dialog was shown.
            assertEquals(emptyList(), MiniCheckPeer.paintData(collector));
            assertEquals(positions, peer.requests);
        }
        assertEquals(23, positions.size());
        assertEquals(Arrays.asList(1.5f, 2.0f), collector.getHOOD());
        assertEquals(emptyList(), collector.getVIN());

        // the second call answers every position with its own index, read through its own getter
        try (MiniCheckPeer peer = new MiniCheckPeer(name -> name + ":" + positions.indexOf(name))) {
            assertEquals(emptyList(), MiniCheckPeer.paintData(collector));
        }
        // Each IPaintBean getter is get plus a position name, and it must return that position's
        // index as a float. HOOD now holds its index in place of [1.5, 2.0].
        for (Method getter : IPaintBean.class.getMethods()) {
            String position = getter.getName().substring("get".length());
            assertEquals(position, singletonList((float) positions.indexOf(position)), getter.invoke(collector));
        }
    }
}
