/*
 * Drives the demo end to end in a frame that is never made visible. One test lets the demo run
 * from its first segment to its last and waits for the green flash on the glass pane. The other
 * restarts it mid-run and checks that the first layout comes back with new brick objects. Both
 * poll the task's segment pointer with a deadline rather than sleeping a fixed time.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class BrickDemoTest
{
    /**
     * The applet in a frame, as its host holds it, laid out at the JNLP's size; start() is left to
     * the test.
     */
    static BrickApplet newApplet()
    {
        BrickApplet applet=new BrickApplet();
        applet.init();
        // Set before pack, so the frame sizes the applet to exactly 360 by 320, the bounds the
        // layout tests check.
        applet.setPreferredSize(new Dimension(360,320));
        JFrame frame=new JFrame();
        frame.add(applet);
        frame.pack();
        return applet;
    }
    
    static void waitFor(BooleanSupplier condition,long millis) throws InterruptedException
    {
        long end=System.currentTimeMillis()+millis;
        while (!condition.getAsBoolean())
        {
            // The condition is tested before the deadline, so a condition that holds when time
            // runs out still passes; the 2 ms sleep keeps the loop from spinning.
            assertTrue(System.currentTimeMillis()<end,"timed out");
            Thread.sleep(2);
        }
    }
    
    @Test
    void demoSortsTheBricksIntoOneChainAndFlashesItGreen() throws Exception
    {
        BrickApplet applet=newApplet();
        applet.start();
        waitFor(()->applet.task.segmentPointer==0 && applet.sortingPanel.bricks.size()==8,2000);
        assertFalse(applet.task.finished());
        waitFor(()->applet.task.segmentPointer==applet.task.segments.size()-1,20000);
        assertTrue(applet.task.finished());
        waitFor(()->new Color(90,245,60).equals(applet.glassPane.redundantColor),1000);
    }
    
    @Test
    void restartStartsTheDemoOverFromItsFirstSegment() throws Exception
    {
        BrickApplet applet=newApplet();
        applet.start();
        waitFor(()->applet.task.segmentPointer==0 && applet.sortingPanel.bricks.size()==8,2000);
        Brick middle=applet.sortingPanel.getBrickFromId(3);
        Point laidOut=middle.getLocation();
        waitFor(()->applet.task.segmentPointer==1,2000);
        // Gives the second segment time to move brick 3 off its first-segment spot before the
        // locations are compared.
        Thread.sleep(600);
        assertNotEquals(laidOut,middle.getLocation());
        
        applet.task.restart();
        // The 300 ms limit expects restart to bring back segment 0 and all eight bricks almost at
        // once.
        waitFor(()->applet.task.segmentPointer==0 && applet.sortingPanel.bricks.size()==8,300);
        Brick fresh=applet.sortingPanel.getBrickFromId(3);
        assertNotSame(middle,fresh);
        // A different brick object at the recorded point shows that restart rebuilds the first
        // layout.
        assertEquals(laidOut,fresh.getLocation());
    }
}
