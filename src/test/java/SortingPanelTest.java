/*
 * Exercises the sorting panel on bricks that are freshly reloaded and laid out. Comparisons build
 * lighter and heavier links and keep only the links that no chain of others implies. A comparison
 * already implied is rejected and flashed red on the glass pane. Further tests check the random
 * maps made by reload and what painting draws.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SortingPanelTest
{
    BrickApplet applet=BrickDemoTest.newApplet();
    SortingPanel panel=applet.sortingPanel;
    
    /**
     * Runs for each test instance, so every test starts from a new random brick set in the demo
     * layout.
     */
    SortingPanelTest()
    {
        panel.reloadBricks();
        panel.layoutBrickDemo();
    }
    
    Brick brick(int id)
    {
        return panel.getBrickFromId(id);
    }
    
    boolean compare(int id1,int id2)
    {
        // compare reads the pair from comp1 and comp2, so the helper sets both fields first.
        panel.comp1=brick(id1);
        panel.comp2=brick(id2);
        return panel.compare();
    }
    
    @Test
    void compareAddsTheEdgeFromTheLowerIdAndDropsTheEdgesItImplies()
    {
        // The link always runs from the lower id upward, so 0 becomes lighter than 2 even though 2
        // was given first.
        assertTrue(compare(2,0));
        assertEquals(List.of(brick(2)),brick(0).heaviers);
        assertEquals(List.of(brick(0)),brick(2).lighters);
        assertTrue(compare(1,2));
        assertTrue(compare(0,1));
        // The links 0 to 2, 1 to 2 and 0 to 1 make 0 to 2 follow through 1, so that link is
        // dropped, leaving the chain 0, 1, 2.
        assertEquals(List.of(brick(1)),brick(0).heaviers);
        assertEquals(List.of(brick(1)),brick(2).lighters);
        assertEquals(List.of(brick(0)),brick(1).lighters);
    }
    
    @Test
    void compareOfAnImpliedOrderChangesNothingAndFlashesThePathRed() throws Exception
    {
        compare(0,1);
        compare(1,2);
        // 0 to 2 already follows from 0 to 1 to 2, so compare returns false and leaves the links
        // unchanged.
        assertFalse(compare(2,0));
        assertEquals(List.of(brick(1)),brick(0).heaviers);
        assertTrue(brick(2).heaviers.isEmpty());
        
        BrickGlassPane glassPane=applet.glassPane;
        BrickDemoTest.waitFor(()->glassPane.redundantColor==Color.red,1000);
        // The offset is the panel's origin in glass-pane coordinates.
        assertEquals(SwingUtilities.convertPoint(panel,0,0,glassPane),glassPane.redundantOffset);
        assertTrue(glassPane.redundantFrom.id<2 && glassPane.redundantTo.id>0);
        BrickDemoTest.waitFor(()->glassPane.redundantFrom==null && glassPane.redundantTo==null,1000);
    }
    
    @Test
    void finishedIsFalseWhileABrickOnTheChainHasTwoHeaviers()
    {
        for (int id=2;id<7;id++)
            compare(id,id+1);
        compare(0,1);
        compare(0,2);
        // The chain from 2 to 7, plus 0 to 1 and 0 to 2, leaves brick 0 with two heaviers.
        assertFalse(new BrickDemo(applet,0).finished());
    }
    
    @Test
    void reloadBricksEmptiesThePanelWithFreshRandomMaps()
    {
        Set layouts=new HashSet();
        for (int i=0;i<10;i++)
        {
            panel.reloadBricks();
            assertTrue(panel.bricks.isEmpty());
            assertArrayEquals(IntStream.range(0,8).toArray(),IntStream.of(applet.layoutMap).sorted().toArray());
            assertEquals(8,IntStream.of(applet.imageMap).filter(n->n>=0 && n<12).distinct().count());
            assertEquals(8,applet.imageMap.length);
            layouts.add(IntStream.of(applet.layoutMap).boxed().toList());
        }
        // For all ten random permutations of eight to match, the odds are (1/40320)^9, so this
        // check practically never fails by chance.
        assertTrue(layouts.size()>1);
    }
    
    @Test
    void paintDrawsEachBrickItsArrowsAndTheComparedPair()
    {
        new BrickDemo(applet,0).loadSegment();
        compare(0,1);
        panel.comp1=brick(0);
        panel.comp2=null;
        BufferedImage image=new BufferedImage(360,320,BufferedImage.TYPE_INT_ARGB);
        panel.paintComponent(image.getGraphics());
        
        Brick grey=brick(0);
        Brick orange=brick(1);
        assertEquals(grey.y,orange.y);
        assertEquals(new Color(0x909090),new Color(image.getRGB(grey.x+5,grey.y+5)));
        assertEquals(new Color(0xf08c10),new Color(image.getRGB(orange.x+5,orange.y+5)));
        assertNotEquals(0,image.getRGB((grey.x+orange.x)/2+11,grey.y+7)>>>24);
        // Black just left of brick 0, but nothing left of brick 1, shows that only the brick in
        // comp1 is marked.
        assertEquals(Color.black,new Color(image.getRGB(grey.x-5,grey.y+5)));
        assertEquals(0,image.getRGB(orange.x-5,orange.y+5)>>>24);
    }
}
