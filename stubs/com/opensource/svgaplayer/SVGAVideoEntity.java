// Stand-in for the SVGA animation player (com.opensource.svgaplayer, not served; hidden in the code as i.s.a): plain stand-in, an animation engine that renders nothing.
package com.opensource.svgaplayer;

/** A parsed animation file (its raw bytes). */
public class SVGAVideoEntity {
    private final byte[] data;

    public SVGAVideoEntity(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
