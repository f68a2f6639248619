/*
 * Writes strings through the inherited DelegatingWriter path, or, when passThrough is false,
 * straight to the wrapped SinkWriter.
 */
package unnamed;

public final class ConditionalWriter extends DelegatingWriter {
  public final boolean passThrough;

  public ConditionalWriter(SinkWriter writer, boolean passThrough) {
    super(writer);
    this.passThrough = passThrough;
  }

  @Override
  public final void write(String string) {
    if (passThrough) super.write(string);
    else ((SinkWriter) this.writer).write(string);
  }
}
