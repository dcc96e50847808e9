/*
 * Tests the blinking panel and the two-panel frame by reading their fields, painting into an
 * off-screen image and dispatching synthetic mouse events. JUnit creates a fresh instance for each
 * test, so each test gets its own grey 500 by 500 panel.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class IllusionTest {
	BlinkerJPanel panel = new BlinkerJPanel(Color.GRAY, 60000, 500, 500);

	/**
	 * Dispatches synchronously on the calling thread with the left button held, so the next
	 * assertion sees the handler's result.
	 */
	void send(int id, int x, int y) {
		panel.dispatchEvent(new MouseEvent(panel, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, 1, false));
	}

	// 状態が変わるまで最大 3 秒待つ
	static void awaitChange(BlinkerJPanel p, int from) throws InterruptedException {
		for (int i = 0; i < 30 && p.tenmetu == from; i++) {
			Thread.sleep(100);
		}
		assertNotEquals(from, p.tenmetu);
	}

	@Test
	public void startOpensTwoBlinkingPanelsSideBySide() throws Exception {
		Illusion frame = new Illusion();
		try {
			assertEquals(1000, frame.getContentPane().getWidth());
			assertEquals(500, frame.getContentPane().getHeight());
			assertEquals(0, frame.leftPanel.getX());
			assertEquals(500, frame.leftPanel.getWidth());
			assertEquals(500, frame.rightPanel.getX());
			assertEquals(Color.WHITE, frame.leftPanel.backgroundColor);
			assertEquals(Color.BLACK, frame.rightPanel.backgroundColor);
			awaitChange(frame.leftPanel, frame.leftPanel.tenmetu);
			awaitChange(frame.rightPanel, frame.rightPanel.tenmetu);
		} finally {
			// Disposing in finally keeps a failed assertion from leaving the window open.
			frame.dispose();
		}
	}

	@Test
	public void blinkDrawsBlackThenWhiteCircleOverBackground() throws Exception {
		assertEquals(Color.BLACK.getRGB(), paint().getRGB(250, 250));
		Thread blinker = new Thread(panel);
		// A daemon thread does not keep the JVM alive after the test.
		blinker.setDaemon(true);
		blinker.start();
		awaitChange(panel, 0);
		BufferedImage image = paint();
		assertEquals(Color.WHITE.getRGB(), image.getRGB(250, 250));
		assertEquals(Color.GRAY.getRGB(), image.getRGB(5, 5));
	}

	BufferedImage paint() {
		BufferedImage image = new BufferedImage(500, 500, BufferedImage.TYPE_INT_RGB);
		// Calling paintComponent directly needs no visible window.
		panel.paintComponent(image.getGraphics());
		return image;
	}

	@Test
	public void dragSetsGreyByDistanceFromCentre() {
		send(MouseEvent.MOUSE_DRAGGED, 350, 250);
		// (350,250) is 100 px from the centre (250,250), matching the expected grey level of 100.
		assertEquals(new Color(100, 100, 100), panel.backgroundColor);
		send(MouseEvent.MOUSE_DRAGGED, 0, 0);
		assertEquals(Color.WHITE, panel.backgroundColor);
		send(MouseEvent.MOUSE_DRAGGED, 255, 255);
		assertEquals(Color.BLACK, panel.backgroundColor);
	}

	@Test
	public void clickInsideCircleShiftsBlinkOutsideDoesNot() {
		send(MouseEvent.MOUSE_CLICKED, 280, 270);
		assertEquals(1, panel.tenmetu);
		send(MouseEvent.MOUSE_CLICKED, 310, 250);
		// (310,250) lies 60 px from the centre, against about 36 px for (280,270), and tenmetu
		// must stay 1.
		assertEquals(1, panel.tenmetu);
	}
}
