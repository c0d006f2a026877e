/*
 * Holds a parsed print path in native-order direct buffers and draws it with OpenGL ES 1.x as a
 * single line strip. The constructor fills both buffers once; draw must run on the GL thread with
 * a current context.
 */
package de.melrera.android.octoapp.opengl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GCodeModel {

    private FloatBuffer vertexBuffer;
    private ShortBuffer indexBuffer;

    private float[] vertices;
    private short[] indices;

    public GCodeModel(float[] vertices, short[] indices) {

        this.vertices = vertices;
        this.indices = indices;

        // 4 bytes per float; direct and native-order so GL can read the memory as it is.
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        vertexBuffer.put(vertices);
        // Rewinds so GL reads from the first element.
        vertexBuffer.position(0);


        ByteBuffer ibb = ByteBuffer.allocateDirect(indices.length * 2); // short is 2 bytes, so "* 2"
        ibb.order(ByteOrder.nativeOrder());
        indexBuffer = ibb.asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);

    }

    public void draw(GL10 gl) {

        gl.glFrontFace(GL10.GL_CCW);    // Front face in counter-clockwise orientation
        gl.glEnable(GL10.GL_CULL_FACE); // Enable cull face
        gl.glCullFace(GL10.GL_FRONT);   // Cull the front face (don't display)

        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        // Three floats per vertex, matching the triples built by GCodeHelper.
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);

        // Joins vertices in index order, so consecutive indexed points are connected even where
        // unindexed travel vertices lie between them.
        gl.glDrawElements(GL10.GL_LINE_STRIP, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);

        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisable(GL10.GL_CULL_FACE);
    }
}
