/*
 * Records and draws which bricks are known to be lighter than which, and plays a scripted sorting
 * demo. Each Brick keeps `heaviers` and `lighters` sets that form a graph, and paintComponent
 * draws that graph as arrows under the bricks, with the two bricks in `comp1`/`comp2` outlined.
 * compare() decides the order of the current pair by `id`. When a path already implies that order,
 * it flashes the path on the master's glass pane through RedundantFlashThread. Otherwise it adds a
 * new edge and drops the direct edges that edge now implies. layoutBrickDemo places the bricks on
 * a circle, and each move/compare step method runs an animation thread and joins it, so calling
 * the steps one after another plays them in that order. The animation threads write `comp1`,
 * `comp2` and the edge sets while painting reads them, which is why paintComponent iterates over
 * copies.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Vector;

@SuppressWarnings("serial")
public class SortingPanel extends BrickPanel {
	/**
	 * Gap in pixels between a brick and its comparison outline; see the drawRect arithmetic in
	 * paintComponent.
	 */
	static final int INSET_HIGHLIGHT = 4;
	static final int DRAG_DISTANCE_THRESHOLD = 12;

	// Comparisons
	Brick comp1;
	/**
	 * Together with `comp1`, the brick outlined as being under comparison. compare() requires both
	 * to be non-null, and the demo compare threads set them on each tick and null both at the end
	 * so the outline disappears.
	 */
	Brick comp2;
	
	/**
	 * Non-opaque, so Swing paints what lies behind this panel wherever paintComponent draws
	 * nothing.
	 */
	public SortingPanel(BrickApplet master) {
		super(master);
		setOpaque(false);
	}
	/**
	 * Same as the four-argument form with a zero offset, so it draws in this panel's own
	 * coordinates.
	 */
	public static void drawArrow(Graphics g, Brick from, Brick to) {
		drawArrow(g, from, to, new Point());
	}
	/**
	 * Draws from the border of `from` to the border of `to`, along the line joining their centres.
	 * It walks a unit step at a time from the centre of `from` until it leaves `from`, then keeps
	 * walking until it enters `to`. `offset` is added only when drawing, so all hit tests use the
	 * bricks' own coordinates; RedundantFlashThread passes the panel's position here to draw on
	 * the glass pane.
	 */
	public static void drawArrow(Graphics g, Brick from, Brick to, Point offset) {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// Height of the arrow head triangle.
		double arrowHeadAltitude = 8;
		// Centre pixel of a brick covering x to x+width-1; for example, a width of 22 gives x+10.
		int fromX = from.x+(from.width-1)/2;
		int fromY = from.y+(from.height-1)/2;
		int toX = to.x+(to.width-1)/2;
		int toY = to.y+(to.height-1)/2;
		double a1, b1;
		a1 = toX-fromX;
		b1 = toY-fromY;
		// Normalize (a1, b1):
		if (a1==0 && b1==0) return;
		// After dividing by `length`, (a1, b1) has length 1, so each step of the walks below
		// advances about one pixel. Coincident centres return early because that vector could not
		// be normalised.
		double length = Math.sqrt(a1*a1+b1*b1);
		a1 /= length;
		b1 /= length;
		double shuX = fromX, shuY = fromY; // start from the center of from brick
		// shift (shuX, shuY) along (a1, b1) until it is out of from
		while (from.contains((int)shuX, (int)shuY)) { shuX += a1; shuY += b1; }
		// First point, truncated to int, that is no longer inside `from`; the shaft starts here.
		int fromBorderX = (int)shuX;
		int fromBorderY = (int)shuY;
		// shift (shuX, shuY) along (a1, b1) until it is in to
		while (!to.contains((int)shuX, (int)shuY)) { shuX += a1; shuY += b1; }
		// First point inside `to`; the arrow tip sits here.
		int toBorderX = (int)shuX;
		int toBorderY = (int)shuY;
		// (a, b) is orthogonal to the from-to direction (a1, b1).
		double a = -1, b = -1;
		// For the general case, (b1, -a1) is a unit vector at right angles to (a1, b1); for
		// example, direction (0.6, 0.8) gives (0.8, -0.6). The axis-aligned branches give the same
		// perpendicular up to sign.
		if (a1==0) {
			a = 1;
			b = 0;
		} else if (b1==0) {
			a = 0;
			b = 1;
		} else {
			a = b1;
			b = -a1;
		}
		double sqrt3 = Math.sqrt(3);
		double diffX = toBorderX - fromBorderX;
		double diffY = toBorderY - fromBorderY;
		double distance = Math.sqrt(diffX*diffX+diffY*diffY);
		// The head is an equilateral triangle of altitude 8. Its base is centred on a pivot 8 px
		// back from the tip and extends 8/sqrt3 ≈ 4.62 px to each side, a base of about 9.2 px.
		// The shaft stops at the pivot, so it does not poke through the tip.
		if (distance > arrowHeadAltitude) {
			int pivotX = (int)Math.round(toBorderX + arrowHeadAltitude * (-a1));
			int pivotY = (int)Math.round(toBorderY + arrowHeadAltitude * (-b1));
			g.drawLine(fromBorderX+offset.x, fromBorderY+offset.y, pivotX+offset.x, pivotY+offset.y);
			Polygon arrowHead = new Polygon();
			int x1 = (int)Math.round(pivotX + arrowHeadAltitude * a / sqrt3);
			int y1 = (int)Math.round(pivotY + arrowHeadAltitude * b / sqrt3);
			arrowHead.addPoint(x1, y1);
			int x2 = (int)Math.round(pivotX - arrowHeadAltitude * a / sqrt3);
			int y2 = (int)Math.round(pivotY - arrowHeadAltitude * b / sqrt3);
			arrowHead.addPoint(x2, y2);
			arrowHead.addPoint(toBorderX, toBorderY);
			// The triangle's points were computed without the offset, so the whole polygon is
			// shifted once to match the shaft.
			arrowHead.translate(offset.x, offset.y);
			g.fillPolygon(arrowHead);
		} else {
			// Too short for an arrow head: draw a plain line.
        	g.drawLine(fromBorderX+offset.x, fromBorderY+offset.y, toBorderX+offset.x, toBorderY+offset.y);
		}
	}

	/**
	 * Iterates over Vector copies of `bricks` and of each `heaviers` set, so edges that the
	 * animation threads add or remove during a paint do not disturb the loops. Each arrow points
	 * from a brick to a brick recorded as heavier.
	 */
	public void paintComponent(Graphics g) {
		// The order of painting is: Lines, Bricks, highlight
		// The Bricks may intersect due to (e.g.) initializations or algorithm math.
		// If they do intersect, then no arrow is drawn between them.
		for (Iterator<Brick> iter = new Vector<Brick>(bricks).iterator(); iter.hasNext();) {
			Brick light = iter.next();
			// Draw arrows from light to heavier:
			for (Iterator<Brick> iterHeavier = new Vector<Brick>(light.heaviers).iterator(); iterHeavier.hasNext();) {
				Brick heavy = iterHeavier.next();
				// Take care of disjointness due to initializations or algorithmic operations:
				if (light.intersects(heavy)) continue;
				drawArrow(g, light, heavy);
			}
		}
		// Called after the arrows so the superclass's drawing lands on top of the arrow lines.
		super.paintComponent(g);

		for (Iterator<Brick> iter = new Vector<Brick>(bricks).iterator(); iter.hasNext();) {
	        Brick brick = iter.next();
			// Identity test: only the exact objects held in `comp1`/`comp2` get the outline.
			if (brick==comp1 || brick==comp2) {
	    		int inset = INSET_HIGHLIGHT;
	    		g.setColor(Color.black);
	    		// The rectangle starts inset+1 = 5 px left of the brick and is width+9 wide. Since
	    		// drawRect spans width+1 pixels, its right edge lands at x+width+4, leaving a
	    		// 4-pixel gap on every side of the brick.
	    		g.drawRect(brick.x-(inset+1), brick.y-(inset+1), brick.width+2*inset+1, brick.height+2*inset+1);
			}
		}
	}
	/**
	 * Returns true only when a new edge was recorded. It returns false when the order was already
	 * implied by existing edges; in that case the implying path is flashed in red and the graph is
	 * left unchanged. Both `comp1` and `comp2` must be set.
	 */
	public boolean compare() {
		boolean value = false;
    	Brick lighter = comp1;
    	// The lower `id` is treated as the lighter brick; with equal ids, `comp2` becomes the
    	// lighter one.
    	if (comp1.id < comp2.id) lighter = comp1;
    	else lighter = comp2;
    	
    	Brick heavier = lighter;
    	if (lighter == comp1) heavier = comp2;
    	else heavier = comp1;
    	
    	// A non-empty path from `lighter` to `heavier` means the comparison adds no new
    	// information. The path is handed to a new thread so the flash animates without blocking
    	// the caller.
    	ArrayList leadsToPath = lighter.leadsTo(heavier, new ArrayList());
    	if (leadsToPath.size() > 0) {
    		new RedundantFlashThread(this, leadsToPath, false).start();
    	} else {
	    	
	    	// Every direct edge from a predecessor of lighter to a successor of heavier is implied
	    	// once lighter -> heavier exists, so it is dropped to keep only the covering edges.
	    	// heaviers and lighters are always changed in pairs, so each stays the mirror of the
	    	// other.
	    	for (Iterator<Brick> iterSuccessor = heavier.getSuccessors(new HashSet<Brick>()).iterator(); iterSuccessor.hasNext();) {
	    		Brick successor = iterSuccessor.next();
	    		for (Iterator<Brick> iterPredecessor = lighter.getPredecessors(new HashSet<Brick>()).iterator(); iterPredecessor.hasNext();) {
	    			Brick predecessor = iterPredecessor.next();
	    			if (predecessor.heaviers.contains(successor)) {
	    				predecessor.heaviers.remove(successor);
	    				successor.lighters.remove(predecessor);
	    			}
	    		}
	    	}
	    	// The new edge is added only after pruning, so the loops above never see it in the
	    	// predecessor or successor sets.
	    	lighter.heaviers.add(heavier);
	    	heavier.lighters.add(lighter);
			value = true;
    	}
		return value;
	}
	/**
	 * Flashes each edge of a path of bricks on the glass pane, one edge after another.
	 */
	static class RedundantFlashThread extends Thread {
		/**
		 * Time in milliseconds for each edge of the path; `t` in run() reaches 1 after this many
		 * milliseconds.
		 */
		private static final double DURATION = 100; // milliseconds
		private ArrayList path;
		/**
		 * When true, the edge alternates with green instead of red; bricksSorted passes true and
		 * compare() passes false.
		 */
		private boolean mocking;
		private final SortingPanel panel;
		public RedundantFlashThread(SortingPanel panel, ArrayList path, boolean mocking) {
			this.panel = panel;
			this.path = path;
			this.mocking = mocking;
		}
		/**
		 * Publishes the panel's offset and each edge of the path through the glass pane's
		 * `redundant*` fields, animates each edge for DURATION, then clears the fields so the
		 * glass pane stops drawing the edge.
		 */
		public void run() {
			Point offset = panel.getLocation();
			// The panel's location plus the work panel's location, so an arrow in panel
			// coordinates lands at the right place on the glass pane.
			offset.translate(panel.master.workPanel.getX(), panel.master.workPanel.getY());
			panel.master.glassPane.redundantOffset = offset;
			
			Brick from = null;
			// The path must hold at least one brick; with exactly one, the edge loop never runs
			// and only the clearing at the end happens.
			Brick to = (Brick)path.get(0);
			
			for (int i=1; i<path.size(); i++) {
				from = to;
				to = (Brick)path.get(i);
				
				Color color1 = Color.black;
				Color color2 = Color.red;
				Color color3 = new Color(90, 245, 60); // bright green
				
				// Every edge starts black, so the toggle below, which tests against `color1` by
				// identity, always switches to red (or green) first.
				panel.master.glassPane.redundantColor = color1;
				panel.master.glassPane.redundantFrom = from;
				panel.master.glassPane.redundantTo = to;
				
				double t = 0;
				long ZERO_TIME = System.currentTimeMillis();
				double interval = 1;
				// Worked trace: if the first wake-up gives t = 0.15, then numberIntervals = 1 +
				// (int)(0.145 / 1) = 1 and nextT becomes 1.005, so the colour switches once.
				// Because the interval is 1, at most one more switch happens, and only if a
				// wake-up lands between t = 1.005 and the end of the loop.
				double nextT = 0.005;
				
				// Update display loop; t runs from 0 to 1 over DURATION milliseconds
				while (t < 1) {
					t = (System.currentTimeMillis() - ZERO_TIME) / DURATION;
					if (t > nextT) {
						// Counts how many whole intervals have passed since `nextT`, so that a
						// late wake-up is still accounted for.
						int numberIntervals = 1 + (int)((t - nextT)
								/ (interval));
						// Verify that we aren't missing an update interval
						if (numberIntervals > 1) {
							System.out
									.println("in RedundantFlashThread: numberIntervals>1");
						}
						nextT += numberIntervals * interval;
						// An even count would switch the colour twice, which leaves it unchanged,
						// so only odd counts switch and repaint.
						if (numberIntervals % 2 == 1) {
							if (mocking) {
								panel.master.glassPane.redundantColor = panel.master.glassPane.redundantColor==color1 ? color3 : color1;
							} else {
								panel.master.glassPane.redundantColor = panel.master.glassPane.redundantColor==color1 ? color2 : color1;
							}
							panel.master.glassPane.repaint();
						}
					}
					try {
						Thread.sleep(15); // msec
					} catch (java.lang.InterruptedException ie) {
						ie.printStackTrace();
					}
				}
				
				// Repaints at the end of each edge before the next edge replaces
				// `redundantFrom`/`redundantTo`.
				panel.master.glassPane.repaint();
			}
			// Clearing these fields and repainting removes the flashed arrow from the glass pane.
			panel.master.glassPane.redundantFrom = null;
			panel.master.glassPane.redundantTo = null;
			panel.master.glassPane.redundantOffset = null;
			panel.master.glassPane.repaint();
		}
	}
	
	/**
	 * Looks for a chain of edges from the brick with id 0 to the brick with id brickCount-1 and,
	 * if one exists, flashes it in green. Both bricks must be present in the list, or `low` stays
	 * null.
	 */
	void bricksSorted(){
		Brick low = null;
		Brick high = null;
		for (Iterator<Brick> iterator = master.sortingPanel.bricks.iterator(); iterator.hasNext();) {
			Brick brick = iterator.next();
			if (brick.id == 0)
				low = brick;
			if (brick.id==master.brickCount-1)
				high = brick;
		}
		ArrayList leadsToPath = low.leadsTo(high, new ArrayList());
		if (leadsToPath.size() > 0) {
    		new RedundantFlashThread(this, leadsToPath, true).start();
    	}
	}
	
	/**
	 * Adds `brickCount` bricks on a circle of radius 87 around (175, 150), each shifted by (-11,
	 * -7), with the third constructor argument taken from `master.layoutMap[i]`.
	 */
	void layoutBrickDemo()
	{
		// With 8 bricks each step is π/4. For i = 0, the angle is -π/4, r·cos ≈ 61.5, which rounds
		// to 62, so the brick goes at (175+62-11, 150-62-7) = (226, 81). Because screen y grows
		// downward, that is the upper right, and later bricks follow clockwise.
		double degreePer = 2*Math.PI / master.brickCount;
		
		Point origin = new Point(175,150);
		
		int r = 87;
		double adjust = Math.PI/4;
		for (int i=0; i<master.brickCount; i++) {
			// x^2+y^2=r^2 and x/r=cos, y/r=sin => x=r*cos, y=r*sin.
			int posX = origin.x + (int)Math.round(r*Math.cos(i*degreePer-adjust)) - 11;
			int posY = origin.y + (int)Math.round(r*Math.sin(i*degreePer-adjust)) - 7;
			bricks.add(new Brick(posX, posY, master.layoutMap[i]));
		}
	}
	/**
	 * Slides the brick with id 3 so its location moves toward the circle centre used by
	 * layoutBrickDemo. The caller waits in join until the slide ends, so any repaints it needs
	 * must be serviced by the Swing event thread while this runs.
	 */
	void moveBrickToMiddle(){
		Thread t = new Thread() {
			public void run() {
				Brick mBrick = getBrickFromId(3);
				Point origin = new Point(175,150);
				long zeroTime = System.currentTimeMillis();
				long refreshRate = 20;
				long scheduledRefresh = refreshRate;
				int numberOfMoves = 20;
				int completions = 1;
				int origX = mBrick.getLocation().x;
				int origY = mBrick.getLocation().y;
				int finX = origin.x;
				int finY = origin.y;
				// Integer division truncates toward zero; a 51-pixel gap gives a dx of -2. The
				// brick's location is never set to finX/finY directly.
				int dx = ((finX-origX)/numberOfMoves);
				int dy = ((finY-origY)/numberOfMoves);
				// `completions` starts at 1 and the loop runs while it is at most numberOfMoves+1,
				// so it takes at least 21 steps of (dx, dy).
				while (completions <= numberOfMoves+1) {
					int currX = mBrick.getLocation().x;
					int currY = mBrick.getLocation().y;
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						// Catch-up count: with a rate of 20, elapsed 65 and scheduledRefresh 20
						// give (45/20)+1 = 3 steps, and the next refresh is scheduled at 80.
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							mBrick.setLocation(currX+=dx, currY+=dy);
							master.sortingPanel.repaint();
							completions++;
						}
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
			}
		};
		t.start();
		// Blocks the caller until the animation ends, so successive demo steps run strictly one
		// after another.
		try {t.join();}
		catch (java.lang.InterruptedException ie) {ie.printStackTrace();}
	}
	/**
	 * Compares the brick with id 3 against list entries 0 to 7, one every 100 ms, while outlining
	 * the pair. It only adds an edge when no path already exists: it does no pruning and no
	 * flashing. The list must hold at least 8 bricks.
	 */
	void compareWithMiddle(){
		Thread t = new Thread() {
			public void run() {
				long zeroTime = System.currentTimeMillis();
				long refreshRate = 100;
				long scheduledRefresh = refreshRate;
				int numberOfComps = 7;
				int completions = 1;
				int j = 0;
				while (completions <= numberOfComps+1) {
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						// Reassigned on every tick, so the highlight appears only once the first
						// tick arrives.
						comp1 = getBrickFromId(3);
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							// `j` indexes the `bricks` list by position, not by id as the later
							// compare steps do.
							comp2 = bricks.get(j);
							if (!comp1.equals(comp2)) {
								Brick lighter = comp1;
								if (comp1.id < comp2.id) lighter = comp1;
								else lighter = comp2;
								
								Brick heavier = lighter;
								if (lighter == comp1) heavier = comp2;
								else heavier = comp1;
								
								ArrayList leadsToPath = lighter.leadsTo(heavier, new ArrayList());
								if (leadsToPath.size() <= 0) {
									lighter.heaviers.add(heavier);
									heavier.lighters.add(lighter);
								}
							}
							master.sortingPanel.repaint();
							j+=1;
							completions++;
						}
					}
					// Once all comparisons are done, both highlights are cleared so the next paint
					// drops the outline.
					if (completions > numberOfComps+1){
						comp1 = comp2 = null;
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
			}
		};
		t.start();
		try {t.join();}
		catch (java.lang.InterruptedException ie) {ie.printStackTrace();}
	}
	/**
	 * Three slides in sequence, of the bricks with ids 2, 5 and 7. Each target is read from the
	 * current brick positions when its slide starts, so an earlier slide can shift a later target.
	 */
	void moveBricksFirstRound() {
		Thread t = new Thread() {
			public void run() {
				Brick aquaBrick = getBrickFromId(2);
				long zeroTime = System.currentTimeMillis();
				long refreshRate = 15;
				long scheduledRefresh = refreshRate;
				int numberOfMoves = 20;
				int completions = 1;
				int origX = aquaBrick.getLocation().x;
				int origY = aquaBrick.getLocation().y;
				// The target takes its x from brick 3 and sits 30 px above brick 0.
				int finX = getBrickFromId(3).x;
				int finY = getBrickFromId(0).y-30;
				int dx = ((finX-origX)/numberOfMoves);
				int dy = ((finY-origY)/numberOfMoves);
				while (completions <= numberOfMoves+1) {
					int currX = aquaBrick.getLocation().x;
					int currY = aquaBrick.getLocation().y;
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							aquaBrick.setLocation(currX+=dx, currY+=dy);
							master.sortingPanel.repaint();
							completions++;
						}
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
				//next section brick id=5
				Brick purpleBrick = getBrickFromId(5);
				zeroTime = System.currentTimeMillis();
				refreshRate = 15;
				scheduledRefresh = refreshRate;
				numberOfMoves = 20;
				completions = 1;
				origX = purpleBrick.getLocation().x;
				origY = purpleBrick.getLocation().y;
				// The target is 50 px left of brick 6 and 30 px below it.
				finX = getBrickFromId(6).x-50;
				finY = getBrickFromId(6).y+30;
				dx = ((finX-origX)/numberOfMoves);
				dy = ((finY-origY)/numberOfMoves);
				while (completions <= numberOfMoves+1) {
					int currX = purpleBrick.getLocation().x;
					int currY = purpleBrick.getLocation().y;
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							purpleBrick.setLocation(currX+=dx, currY+=dy);
							master.sortingPanel.repaint();
							completions++;
						}
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
				//next section brick id=7
				Brick redBrick = getBrickFromId(7);
				zeroTime = System.currentTimeMillis();
				refreshRate = 15;
				scheduledRefresh = refreshRate;
				numberOfMoves = 20;
				completions = 1;
				origX = redBrick.getLocation().x;
				origY = redBrick.getLocation().y;
				finX = getBrickFromId(6).x+60;
				// Brick 5 has already been moved by the previous slide, so brick 7 lines up with
				// brick 5's new y.
				finY = getBrickFromId(5).y;
				dx = ((finX-origX)/numberOfMoves);
				dy = ((finY-origY)/numberOfMoves);
				while (completions <= numberOfMoves+1) {
					int currX = redBrick.getLocation().x;
					int currY = redBrick.getLocation().y;
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							redBrick.setLocation(currX+=dx, currY+=dy);
							master.sortingPanel.repaint();
							completions++;
						}
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
			}
		};
		t.start();
		try {t.join();}
		catch (java.lang.InterruptedException ie) {ie.printStackTrace();}
	}
	/**
	 * Compares the brick with id 2 against ids 0, 1 and 2, with the self-comparison skipped. It
	 * uses the same record-or-skip logic and pruning as compare(), but never flashes a redundant
	 * path.
	 */
	void compareLightThree() {
		Thread t = new Thread() {
			public void run() {
				long zeroTime = System.currentTimeMillis();
				long refreshRate = 100;
				long scheduledRefresh = refreshRate;
				int numberOfComps = 2;
				int completions = 1;
				int j = 0; // id of the first brick to compare against
				while (completions <= numberOfComps+1) {
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						comp1 = getBrickFromId(2);
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							// Looks the brick up by id, unlike compareWithMiddle, which indexes
							// the list by position.
							comp2 = getBrickFromId(j);
							if (!comp1.equals(comp2)) {
								Brick lighter = comp1;
								if (comp1.id < comp2.id) lighter = comp1;
								else lighter = comp2;
								
								Brick heavier = lighter;
								if (lighter == comp1) heavier = comp2;
								else heavier = comp1;
								
								ArrayList leadsToPath = lighter.leadsTo(heavier, new ArrayList());
								// Same pruning as compare(): direct edges from any predecessor of
								// `lighter` to any successor of `heavier` are removed before the
								// new edge is added.
								if (leadsToPath.size() <= 0) {
									for (Iterator<Brick> iterSuccessor = heavier.getSuccessors(new HashSet<Brick>()).iterator(); iterSuccessor.hasNext();) {
										Brick successor = iterSuccessor.next();
										for (Iterator<Brick> iterPredecessor = lighter.getPredecessors(new HashSet<Brick>()).iterator(); iterPredecessor.hasNext();) {
											Brick predecessor = iterPredecessor.next();
											if (predecessor.heaviers.contains(successor)) {
												predecessor.heaviers.remove(successor);
												successor.lighters.remove(predecessor);
											}
										}
									}
									lighter.heaviers.add(heavier);
									heavier.lighters.add(lighter);
								}
							}
							master.sortingPanel.repaint();
							j+=1;
							completions++;
						}
					}
					if (completions > numberOfComps+1){
						comp1 = comp2 = null;
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
			}
		};
		t.start();
		try {t.join();}
		catch (java.lang.InterruptedException ie) {ie.printStackTrace();}
	}
	/**
	 * Slides the brick with id 1 to 50 px left of and 40 px above brick 2, then slides the brick
	 * with id 0 to 50 px right of and 50 px above brick 2.
	 */
	void moveBricksSecondRound(){
		Thread t = new Thread() {
			public void run() {
				//next section brick id=1
				Brick orangeBrick = getBrickFromId(1);
				long zeroTime = System.currentTimeMillis();
				long refreshRate = 20;
				long scheduledRefresh = refreshRate;
				int numberOfMoves = 20;
				int completions = 1;
				int origX = orangeBrick.getLocation().x;
				int origY = orangeBrick.getLocation().y;
				int finX = getBrickFromId(2).x-50;
				int finY = getBrickFromId(2).y-40;
				int dx = ((finX-origX)/numberOfMoves);
				int dy = ((finY-origY)/numberOfMoves);
				while (completions <= numberOfMoves+1) {
					int currX = orangeBrick.getLocation().x;
					int currY = orangeBrick.getLocation().y;
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							orangeBrick.setLocation(currX+=dx, currY+=dy);
							master.sortingPanel.repaint();
							completions++;
						}
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
				//next section brick id=0
				Brick greyBrick = getBrickFromId(0);
				zeroTime = System.currentTimeMillis();
				refreshRate = 20;
				scheduledRefresh = refreshRate;
				numberOfMoves = 20;
				completions = 1;
				origX = greyBrick.getLocation().x;
				origY = greyBrick.getLocation().y;
				// Brick 2 does not move in this method, so both targets are measured from the same
				// point.
				finX = getBrickFromId(2).x+50;
				finY = getBrickFromId(2).y-50;
				dx = ((finX-origX)/numberOfMoves);
				dy = ((finY-origY)/numberOfMoves);
				while (completions <= numberOfMoves+1) {
					int currX = greyBrick.getLocation().x;
					int currY = greyBrick.getLocation().y;
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							greyBrick.setLocation(currX+=dx, currY+=dy);
							master.sortingPanel.repaint();
							completions++;
						}
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
			}
		};
		t.start();
		try {t.join();}
		catch (java.lang.InterruptedException ie) {ie.printStackTrace();}
	}
	/**
	 * Compares the brick with id 1 against id 0 (id 1 itself is skipped), using the pruning logic
	 * of compare().
	 */
	void compareLightTwo(){
		Thread t = new Thread() {
			public void run() {
				long zeroTime = System.currentTimeMillis();
				long refreshRate = 100;
				long scheduledRefresh = refreshRate;
				int numberOfComps = 1;
				int completions = 1;
				int j = 0; // id of the first brick to compare against
				while (completions <= numberOfComps+1) {
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						comp1 = getBrickFromId(1);
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							comp2 = getBrickFromId(j);
							if (!comp1.equals(comp2)) {
								Brick lighter = comp1;
								if (comp1.id < comp2.id) lighter = comp1;
								else lighter = comp2;
								
								Brick heavier = lighter;
								if (lighter == comp1) heavier = comp2;
								else heavier = comp1;
								
								ArrayList leadsToPath = lighter.leadsTo(heavier, new ArrayList());
								if (leadsToPath.size() <= 0) {
									for (Iterator<Brick> iterSuccessor = heavier.getSuccessors(new HashSet<Brick>()).iterator(); iterSuccessor.hasNext();) {
										Brick successor = iterSuccessor.next();
										for (Iterator<Brick> iterPredecessor = lighter.getPredecessors(new HashSet<Brick>()).iterator(); iterPredecessor.hasNext();) {
											Brick predecessor = iterPredecessor.next();
											if (predecessor.heaviers.contains(successor)) {
												predecessor.heaviers.remove(successor);
												successor.lighters.remove(predecessor);
											}
										}
									}
									lighter.heaviers.add(heavier);
									heavier.lighters.add(lighter);
								}
							}
							master.sortingPanel.repaint();
							j+=1;
							completions++;
						}
					}
					if (completions > numberOfComps+1){
						comp1 = comp2 = null;
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
			}
		};
		t.start();
		try {t.join();}
		catch (java.lang.InterruptedException ie) {ie.printStackTrace();}
	}
	/**
	 * Compares the brick with id 6 against ids 4, 5 and 7; id 6 itself is skipped. It records
	 * edges with the pruning logic of compare().
	 */
	void compareHeavyFour(){
		Thread t = new Thread() {
			public void run() {
				long zeroTime = System.currentTimeMillis();
				long refreshRate = 100;
				long scheduledRefresh = refreshRate;
				int numberOfComps = 3;
				int completions = 1;
				int j = 4; // id of the first brick to compare against
				while (completions <= numberOfComps+1) {
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						comp1 = getBrickFromId(6);
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							comp2 = getBrickFromId(j);
							if (!comp1.equals(comp2)) {
								Brick lighter = comp1;
								if (comp1.id < comp2.id) lighter = comp1;
								else lighter = comp2;
								
								Brick heavier = lighter;
								if (lighter == comp1) heavier = comp2;
								else heavier = comp1;
								
								ArrayList leadsToPath = lighter.leadsTo(heavier, new ArrayList());
								if (leadsToPath.size() <= 0) {
									for (Iterator<Brick> iterSuccessor = heavier.getSuccessors(new HashSet<Brick>()).iterator(); iterSuccessor.hasNext();) {
										Brick successor = iterSuccessor.next();
										for (Iterator<Brick> iterPredecessor = lighter.getPredecessors(new HashSet<Brick>()).iterator(); iterPredecessor.hasNext();) {
											Brick predecessor = iterPredecessor.next();
											if (predecessor.heaviers.contains(successor)) {
												predecessor.heaviers.remove(successor);
												successor.lighters.remove(predecessor);
											}
										}
									}
									lighter.heaviers.add(heavier);
									heavier.lighters.add(lighter);
								}
							}
							master.sortingPanel.repaint();
							j+=1;
							completions++;
						}
					}
					if (completions > numberOfComps+1){
						comp1 = comp2 = null;
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
			}
		};
		t.start();
		try {t.join();}
		catch (java.lang.InterruptedException ie) {ie.printStackTrace();}
	}
	/**
	 * Slides the brick with id 5 toward a point 50 px right of and 50 px above brick 6, and
	 * returns once the slide ends.
	 */
	void movePurpleBrick() {
		Thread t = new Thread() {
			public void run() {
				//next section brick id=5
				Brick purpleBrick = getBrickFromId(5);
				long zeroTime = System.currentTimeMillis();
				long refreshRate = 20;
				long scheduledRefresh = refreshRate;
				int numberOfMoves = 20;
				int completions = 1;
				int origX = purpleBrick.getLocation().x;
				int origY = purpleBrick.getLocation().y;
				int finX = getBrickFromId(6).x+50;
				int finY = getBrickFromId(6).y-50;
				int dx = ((finX-origX)/numberOfMoves);
				int dy = ((finY-origY)/numberOfMoves);
				while (completions <= numberOfMoves+1) {
					int currX = purpleBrick.getLocation().x;
					int currY = purpleBrick.getLocation().y;
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							purpleBrick.setLocation(currX+=dx, currY+=dy);
							master.sortingPanel.repaint();
							completions++;
						}
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
			}
		};
		t.start();
		try {t.join();}
		catch (java.lang.InterruptedException ie) {ie.printStackTrace();}
	}
	/**
	 * Compares the brick with id 5 against id 4 (id 5 itself is skipped), using the pruning logic
	 * of compare().
	 */
	void compareLastTwo(){
		Thread t = new Thread() {
			public void run() {
				long zeroTime = System.currentTimeMillis();
				long refreshRate = 100;
				long scheduledRefresh = refreshRate;
				int numberOfComps = 1;
				int completions = 1;
				int j = 4; // id of the first brick to compare against
				while (completions <= numberOfComps+1) {
					long elapsedTime = System.currentTimeMillis()-zeroTime;
					if (elapsedTime > scheduledRefresh) { //We still have refreshes scheduled to take place, so update
						comp1 = getBrickFromId(5);
						int thisCompletions = (int)((elapsedTime-scheduledRefresh)/refreshRate)+1;
						scheduledRefresh += thisCompletions*refreshRate;
						for(int i = thisCompletions; i > 0; i--) {
							comp2 = getBrickFromId(j);
							if (!comp1.equals(comp2)) {
								Brick lighter = comp1;
								if (comp1.id < comp2.id) lighter = comp1;
								else lighter = comp2;
								
								Brick heavier = lighter;
								if (lighter == comp1) heavier = comp2;
								else heavier = comp1;
								
								ArrayList leadsToPath = lighter.leadsTo(heavier, new ArrayList());
								if (leadsToPath.size() <= 0) {
									for (Iterator<Brick> iterSuccessor = heavier.getSuccessors(new HashSet<Brick>()).iterator(); iterSuccessor.hasNext();) {
										Brick successor = iterSuccessor.next();
										for (Iterator<Brick> iterPredecessor = lighter.getPredecessors(new HashSet<Brick>()).iterator(); iterPredecessor.hasNext();) {
											Brick predecessor = iterPredecessor.next();
											if (predecessor.heaviers.contains(successor)) {
												predecessor.heaviers.remove(successor);
												successor.lighters.remove(predecessor);
											}
										}
									}
									lighter.heaviers.add(heavier);
									heavier.lighters.add(lighter);
								}
							}
							master.sortingPanel.repaint();
							j+=1;
							completions++;
						}
					}
					if (completions > numberOfComps+1){
						comp1 = comp2 = null;
					}
					try { Thread.sleep(5); /*msec*/}
					catch (java.lang.InterruptedException ie) { ie.printStackTrace();}
				}
			}
		};
		t.start();
		try {t.join();}
		catch (java.lang.InterruptedException ie) {ie.printStackTrace();}
	}
}
