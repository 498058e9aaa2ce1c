package app.events;

import android.location.Location;

import bo.app.j1_2;

import com.lowagie.text.html.simpleparser.HTMLWorker;
import com.lowagie.text.html.simpleparser.IncCell;
import com.lowagie.text.pdf.PdfPCell;

import java.lang.reflect.Method;
import java.util.List;
import java.util.function.Consumer;

import org.apache.commons.lang3.ArchUtils;
import org.apache.commons.lang3.arch.Processor;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

/**
 * Consumes multiple object types.
 */
@SuppressWarnings("unchecked")
public final class MultiTypeConsumer implements Consumer {
    /** The consumer type. */
    public final int consumerType;
    /** The object the consumer acts on. */
    public final Object target;

    /**
     * Creates the multi type consumer.
     *
     * @param target the object the consumer acts on.
     * @param consumerType the consumer type.
     */
    public MultiTypeConsumer(final Object target, final int consumerType) {
        this.consumerType = consumerType;
        this.target = target;
    }

    /**
     * Triggers the consumer.
     *
     * @param item the item to accept.
     */
    @Override
    public final void accept(final Object item) {
        switch (consumerType) {
            case 0:
                j1_2.a((j1_2) target, (Location) item);
                break;
            case 1:
                HTMLWorker.a((HTMLWorker) this.target, item);
                break;
            case 2: {
                // Maps an alignment name to the cell's horizontal alignment; unknown names are ignored
                final IncCell cell = (IncCell) target;
                final String alignment = (String) item;
                // Field a is the PdfPCell wrapped by the IncCell.
                final PdfPCell pdfCell = cell.a;
                // Matching ignores case, so "CENTER" and "Center" both map to 1; a null alignment
                // fails every check and leaves the cell as it is.
                if ("center".equalsIgnoreCase(alignment)) {
                    pdfCell.setHorizontalAlignment(1);
                } else if ("right".equalsIgnoreCase(alignment)) {
                    pdfCell.setHorizontalAlignment(2);
                } else if ("left".equalsIgnoreCase(alignment)) {
                    pdfCell.setHorizontalAlignment(0);
                } else if ("justify".equalsIgnoreCase(alignment)) {
                    pdfCell.setHorizontalAlignment(3);
                }
                break;
            }
            case 3:
                ((PdfPCell) this.target).setPadding((Float) item);
                break;
            case 4:
                ArchUtils.a((Processor) target, (String) item);
                break;
            case 5:
                Failable.h((FailableConsumer) target, item);
                break;
            default:
                ((List) target).add((Method) item);
                break;
        }
    }
}
