/*
 * Simulates a grid of small particles pulled toward one large body, using all processors. setup
 * must run first: it builds count×count particles and a single planet at the screen centre, and
 * until then particles and planets are null. Each update splits the particle list into contiguous
 * index ranges, one thread per range, and joins them all before returning. show then draws every
 * particle not inside the planet, followed by the planet. Moving the mouse drags the planet, and
 * releasing a button flips the sign of its mass.
 */
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

public class Main {

	int width;
	int height;
	Particle[] planets;
	Particle p1, p2;
	int size = 1;
	double tx, ty;
	boolean dead = false;
	int cooldown = 50;

	int threadCount = Runtime.getRuntime().availableProcessors();
	int count;

	ArrayList<Particle> particles;

	public void setup() {

		// Fifteen rows per processor, so 4 processors give count 60 and 3600 particles.
		count = threadCount * 15;

		particles = new ArrayList<Particle>();

		for (int i = 0; i < count; i++) {
			for (int j = 0; j < count; j++) {
				// Grid spacing count/15.0 equals threadCount, e.g. 4 pixels apart, spanning 0 to
				// 236 with 4 processors.
				particles.add(new Particle((int) (i * (count / 15.0)), (int) (j * (count / 15.0)), size));
			}
		}

		p1 = new Particle(width / 2, height / 2, 50);

		planets = new Particle[] { p1 };

	}

	public void update() {
		
		// count² is always a multiple of threadCount, so this yields exactly threadCount chunks,
		// e.g. 3600/4 = 900; Math.min still clamps the last end.
		int stepSize = particles.size()/threadCount;
		ArrayList<Thread> workers = new ArrayList<Thread>();
		
		for (int i = 0; i < particles.size(); i+=stepSize) {
			Thread t = new Thread(new task(i, Math.min(i+stepSize, particles.size())), "Update particle " + i/stepSize);
			t.start();
			workers.add(t);
		}
		
		// Waits for every chunk, so no step overlaps the drawing or the next frame's update.
		try {
			for (Thread t : workers)
				t.join();
		}
		catch(InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		
	}

	/**
	 * Handles the half-open range [start, end); ranges never overlap, so each particle is written
	 * by one thread while planets is only read.
	 */
	class task implements Runnable {

		int start, end;

		@Override
		public void run() {
			for (int i = start; i < end; i++) {
				particles.get(i).attract(planets);
				particles.get(i).update();
			}

		}

		public task(int s, int e) {
			start = s;
			end = e;
		}

	}

	public void show(Graphics g) {

		for (int i = 0; i < particles.size(); i++) {

			// collision is set by attract when the particle lies within the planet's radius.
			if (!particles.get(i).collision)
				particles.get(i).show(g);
		}
		
		for (int i = 0; i < planets.length; i++) {
			planets[i].show(g);
		}

	}

	public Main(int w, int h) {
		width = w;
		height = h;
	}

	public void mousePressed(MouseEvent event) {
	}

	public void mouseReleased(MouseEvent event) {
		
		// Negative mass reverses the planet's pull into a push and draws it filled.
		planets[0].inverseMass();
	}

	public void keyPressed(KeyEvent e) {
	}

	public void keyReleased(KeyEvent e) {
	}

	public void mouseMoved(MouseEvent event) {
		try {
			planets[0].setPos(event.getX(), event.getY());
		}
		catch(NullPointerException e) {
			
		}
	}

}
