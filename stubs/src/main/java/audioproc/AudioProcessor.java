// Stand-in for the media library's audio processor.
package audioproc;

public interface AudioProcessor {
}
