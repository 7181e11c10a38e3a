/*
 * Maps a numbered collage layout to a list of FrameOb cells placed inside a frame of the given
 * size. The single method getFrame switches on row_col and builds each cell from fractions of the
 * two frame sizes. It then returns the list, and since nothing is kept between calls, every call
 * yields a new list. Layouts 2 through 40 pull every cell in by parts of the gap, while layout 1
 * and layouts 41 through 85 place cells edge to edge and never read the gap. A row_col outside 1
 * to 85 matches no case and yields an empty list.
 */
package com.telvivo.square.photo.collage.model;

import java.util.ArrayList;

/**
 * Has no fields, so one instance can serve any number of calls. Each cell goes to FrameOb as an
 * int index followed by four floats. Judged by the arithmetic below, these are an offset along h,
 * an offset along w, an extent along h and an extent along w.
 */
public class ConfigFrame {
    // Builds the cells of collage layout row_col inside a frame of the given size; gap is the spacing between cells.
    public ArrayList<FrameOb> getFrame(int row_col, float frameWidth, float frameHeight, int gap) {
        // h holds frameWidth and feeds the first offset and first extent of every cell.
        float h = frameWidth;
        // w holds frameHeight and feeds the second offset and second extent, so a layout that
        // splits along w stacks its cells along frameHeight.
        float w = frameHeight;
        // p is an int, so every p / 2 and p / 4 below is integer division done before the result
        // is widened to float. With p = 10, p / 2 is 5 and p / 4 is 2, not 2.5. With p = 1 both
        // are 0, leaving only the full-p terms to make any gap.
        int p = gap;
        // A new list is built on every call and handed back as is, so a caller may change it
        // without affecting later results. If row_col matches no case, nothing is added and this
        // empty list is returned.
        ArrayList<FrameOb> arrayList = new ArrayList<>();
        // Cases are grouped by cell count: 1 cell for case 1, 2 for cases 2 to 7, 3 for 8 to 21, 4
        // for 22 to 40, 5 for 41 to 49, 6 for 50 to 63, 7 for 64 to 70, 8 for 71 to 78 and 9 for
        // 79 to 85. The int index usually matches the list position, but cases 18, 20, 26, 27 and
        // 29 add cells out of index order.
        switch (row_col) {
            case 1:
                // Layout 1 is a single cell covering the whole frame from 0 to h and 0 to w; it is
                // the only layout up to 40 that does not read p.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h, w));
                break;
            case 2:
                // Two cells sit side by side along h, meeting across a middle gap. With h = 1000,
                // w = 800 and p = 12, the first cell starts at 6 and is 500 - 12 + 3 = 491 long,
                // ending at 497. The second starts at 503 and ends at 994, and both run from 6 to
                // 794 along w. With p = 10, p / 4 truncates to 2, so the cells end at 497 and 994
                // and the far margin is 6 while the near margin is 5.
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 2.0f - p + p / 4, w - p));
                arrayList.add(new FrameOb(1, h / 2.0f + p / 4, p / 2, h / 2.0f - p + p / 4, w - p));
                break;
            case 3:
                // This is the same two-cell split as layout 2 but along w. Both cells span h from
                // p / 2 to h - p / 2, and the split falls at w / 2, with the second cell starting
                // p / 4 past it.
                arrayList.add(new FrameOb(0, p / 2, p / 2, h - p, w / 2.0f - p + p / 4));
                arrayList.add(new FrameOb(1, p / 2, w / 2.0f + p / 4, h - p, w / 2.0f - p + p / 4));
                break;
            case 4:
                // Layouts 4 and 5 split h at a third rather than a half; here the first cell takes
                // two thirds and the second one third. With h = 900 and p = 12, the first cell
                // runs from 6 to 597 (600 - 12 + 3 = 591 long). The second starts at 603 and is
                // 300 - 12 + 3 = 291 long, ending at 894.
                float newW = h / 3.0f;
                arrayList.add(new FrameOb(0, p / 2, p / 2, 2.0f * newW - p + p / 4, w - p));
                arrayList.add(new FrameOb(1, 2.0f * newW + p / 4, p / 2, newW - p + p / 4, w - p));
                break;
            case 5:
                // Mirror of layout 4: the narrow third comes first along h and the wide two thirds
                // second, with the same p / 2 and p / 4 insets.
                float newW1 = h / 3.0f;
                arrayList.add(new FrameOb(0, p / 2, p / 2, newW1 - p + p / 4, w - p));
                arrayList.add(new FrameOb(1, newW1 + p / 4, p / 2, 2.0f * newW1 - p + p / 4, w - p));
                break;
            case 6:
                // Layouts 6 and 7 repeat the two-thirds and one-third split of layouts 4 and 5
                // along w, with each cell spanning h minus p.
                float newH = w / 3.0f;
                arrayList.add(new FrameOb(0, p / 2, p / 2, h - p, 2.0f * newH - p + p / 4));
                arrayList.add(new FrameOb(1, p / 2, 2.0f * newH + p / 4, h - p, newH - p + p / 4));
                break;
            case 7:
                float newH1 = w / 3.0f;
                // Layout 7 puts the one-third cell first along w. With w = 900 and p = 12, the
                // first cell runs from 6 to 297. The second starts at 303 and is 600 - 12 + 3 =
                // 591 long, ending at 894.
                arrayList.add(new FrameOb(0, p / 2, p / 2, h - p, newH1 - p + p / 4));
                arrayList.add(new FrameOb(1, p / 2, p / 4 + newH1, h - p, 2.0f * newH1 - p + p / 4));
                break;
            case 8:
                // Layouts 8 to 40, apart from the staggered 10 and 11, build cells one way. Each
                // cell starts p / 2 past its grid line and is one share minus p / 2 long. A cell
                // reaching the far frame edge is a share minus p instead, so it stops p / 2 short
                // of that edge. With h = 900 and p = 10, the three cells here run 5 to 300, 305 to
                // 600 and 605 to 895.
                float newW2 = h / 3.0f;
                arrayList.add(new FrameOb(0, p / 2, p / 2, newW2 - p / 2, w - p));
                arrayList.add(new FrameOb(1, newW2 + p / 2, p / 2, newW2 - p / 2, w - p));
                arrayList.add(new FrameOb(2, 2.0f * newW2 + p / 2, p / 2, newW2 - p, w - p));
                break;
            case 9:
                float newH2 = w / 3.0f;
                // Layout 9 is layout 8 turned to split w into thirds, with each cell spanning h
                // from p / 2 to h - p / 2.
                arrayList.add(new FrameOb(0, p / 2, p / 2, h - p, newH2 - p / 2));
                arrayList.add(new FrameOb(1, p / 2, newH2 + p / 2, h - p, newH2 - p / 2));
                arrayList.add(new FrameOb(2, p / 2, 2.0f * newH2 + p / 2, h - p, newH2 - p));
                break;
            case 10:
                float newW3 = h / 3.0f;
                // newH3 is eight tenths of w, and offsetY is a third of the remaining fifth, so
                // the cells step down by w / 15. With w = 1500 and p = 10, newH3 is 1200 and
                // offsetY is 100. The three cells start at 5, 105 and 205 along w, and each is
                // 1190 long.
                float newH3 = 8.0f * (w / 10.0f);
                float offsetY = (w - newH3) / 3.0f;
                arrayList.add(new FrameOb(0, p / 2, p / 2, newW3 - p / 2, newH3 - p));
                arrayList.add(new FrameOb(1, newW3 + p / 2, offsetY + p / 2, newW3 - p / 2, newH3 - p));
                arrayList.add(new FrameOb(2, 2.0f * newW3 + p / 2, 2.0f * offsetY + p / 2, newW3 - p, newH3 - p));
                break;
            case 11:
                float newW4 = h / 3.0f;
                // Like layout 10, this staggers three columns. Here each column is shortened by
                // its own step, so every column ends at w - p / 2; ty1 and ty2 are a tenth and a
                // fifth of w. With w = 1000 and p = 10, the columns start at 5, 105 and 205 along
                // w and are 990, 890 and 790 long, all ending at 995.
                float ty1 = w / 10.0f;
                float ty2 = 2.0f * (w / 10.0f);
                arrayList.add(new FrameOb(0, p / 2, p / 2, newW4 - p / 2, w - p));
                arrayList.add(new FrameOb(1, newW4 + p / 2, p / 2 + ty1, newW4 - p / 2, w - ty1 - p));
                arrayList.add(new FrameOb(2, 2.0f * newW4 + p / 2, p / 2 + ty2, newW4 - p, w - ty2 - p));
                break;
            case 12:
                // Layouts 12 to 15 each place one full-length cell beside two half cells. Here the
                // two cells in the first half of h split w at w / 2, and the third cell fills the
                // second half of h across all of w.
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 2.0f - p / 2, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(1, p / 2, w / 2.0f + p / 2, h / 2.0f - p / 2, w / 2.0f - p));
                arrayList.add(new FrameOb(2, h / 2.0f + p / 2, p / 2, h / 2.0f - p, w - p));
                break;
            case 13:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 2.0f - p / 2, w - p));
                arrayList.add(new FrameOb(1, h / 2.0f + p / 2, p / 2, h / 2.0f - p, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(2, h / 2.0f + p / 2, w / 2.0f + p / 2, h / 2.0f - p, w / 2.0f - p));
                break;
            case 14:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h - p, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(1, p / 2, w / 2.0f + p / 2, h / 2.0f - p / 2, w / 2.0f - p));
                arrayList.add(new FrameOb(2, h / 2.0f + p / 2, w / 2.0f + p / 2, h / 2.0f - p, w / 2.0f - p));
                break;
            case 15:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 2.0f - p / 2, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(1, h / 2.0f + p / 2, p / 2, h / 2.0f - p, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(2, p / 2, w / 2.0f + p / 2, h - p, w / 2.0f - p));
                break;
            case 16:
                // Layout 16 moves the split along h to two thirds. With h = 900, w = 600 and p =
                // 10, the first cell runs 5 to 600 along h and 5 to 595 along w. The two small
                // cells start at 605 along h, one from 5 to 300 along w and the other from 305 to
                // 595.
                arrayList.add(new FrameOb(0, p / 2, p / 2, 2.0f * (h / 3.0f) - p / 2, w - p));
                arrayList.add(new FrameOb(1, 2.0f * (h / 3.0f) + p / 2, p / 2, h / 3.0f - p, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f) + p / 2, w / 2.0f + p / 2, h / 3.0f - p, w / 2.0f - p));
                break;
            case 17:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 2.0f - p / 2, w - p));
                arrayList.add(new FrameOb(1, h / 2.0f + p / 2, p / 2, h / 2.0f - p, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(2, h / 2.0f + p / 2, 2.0f * (w / 3.0f) + p / 2, h / 2.0f - p, w / 3.0f - p));
                break;
            case 18:
                // Cells are added in the order 1, 2, 0: the two small cells in the first third of
                // h come before the large index-0 cell. Reading the list by position therefore
                // gives that order, not index order.
                arrayList.add(new FrameOb(1, p / 2, p / 2, h / 3.0f - p / 2, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(2, p / 2, w / 2.0f + p / 2, h / 3.0f - p / 2, w / 2.0f - p));
                arrayList.add(new FrameOb(0, h / 3.0f + p / 2, p / 2, 2.0f * (h / 3.0f) - p, w - p));
                break;
            case 19:
                arrayList.add(new FrameOb(0, p / 2, p / 2, 2.0f * (h / 3.0f) - p / 2, w - p));
                arrayList.add(new FrameOb(1, 2.0f * (h / 3.0f) + p / 2, p / 2, h / 3.0f - p, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f) + p / 2, 2.0f * (w / 3.0f) + p / 2, h / 3.0f - p, w / 3.0f - p));
                break;
            case 20:
                arrayList.add(new FrameOb(1, p / 2, p / 2, h / 3.0f - p / 2, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(2, p / 2, w / 3.0f + p / 2, h / 3.0f - p / 2, 2.0f * (w / 3.0f) - p));
                arrayList.add(new FrameOb(0, h / 3.0f + p / 2, p / 2, 2.0f * (h / 3.0f) - p, w - p));
                break;
            case 21:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h - p, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(1, p / 2, 2.0f * (w / 3.0f) + p / 2, 2.0f * (h / 3.0f) - p / 2, w / 3.0f - p));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f) + p / 2, 2.0f * (w / 3.0f) + p / 2, h / 3.0f - p, w / 3.0f - p));
                break;
            case 22:
                // Layouts 22 and 23 cut the frame into four equal strips, along h here and along w
                // in layout 23. The last strip is a quarter minus p, so the fourth cell stops p /
                // 2 short of the frame edge.
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 4.0f - p / 2, w - p));
                arrayList.add(new FrameOb(1, h / 4.0f + p / 2, p / 2, h / 4.0f - p / 2, w - p));
                arrayList.add(new FrameOb(2, 2.0f * (h / 4.0f) + p / 2, p / 2, h / 4.0f - p / 2, w - p));
                arrayList.add(new FrameOb(3, 3.0f * (h / 4.0f) + p / 2, p / 2, h / 4.0f - p, w - p));
                break;
            case 23:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h - p, w / 4.0f - p / 2));
                arrayList.add(new FrameOb(1, p / 2, w / 4.0f + p / 2, h - p, w / 4.0f - p / 2));
                arrayList.add(new FrameOb(2, p / 2, 2.0f * (w / 4.0f) + p / 2, h - p, w / 4.0f - p / 2));
                arrayList.add(new FrameOb(3, p / 2, 3.0f * (w / 4.0f) + p / 2, h - p, w / 4.0f - p));
                break;
            case 24:
                // A two-by-two grid split at h / 2 and w / 2, listed with h varying first. Index 1
                // is the second half of h at the start of w, and index 2 is the start of h in the
                // second half of w.
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 2.0f - p / 2, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(1, h / 2.0f + p / 2, p / 2, h / 2.0f - p, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(2, p / 2, w / 2.0f + p / 2, h / 2.0f - p / 2, w / 2.0f - p));
                arrayList.add(new FrameOb(3, h / 2.0f + p / 2, w / 2.0f + p / 2, h / 2.0f - p, w / 2.0f - p));
                break;
            case 25:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 2.0f - p / 2, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(1, p / 2, w / 3.0f + p / 2, h / 2.0f - p / 2, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(2, p / 2, 2.0f * (w / 3.0f) + p / 2, h / 2.0f - p / 2, w / 3.0f - p));
                arrayList.add(new FrameOb(3, h / 2.0f + p / 2, p / 2, h / 2.0f - p, w - p));
                break;
            case 26:
                // Layout 26 adds the full-width index-3 cell first, across the first half of h,
                // then cells 0 to 2 in thirds of w across the second half. Layout 25 holds the
                // same shapes with the halves swapped and the cells added in index order.
                arrayList.add(new FrameOb(3, p / 2, p / 2, h / 2.0f - p / 2, w - p));
                arrayList.add(new FrameOb(0, h / 2.0f + p / 2, p / 2, h / 2.0f - p, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(1, h / 2.0f + p / 2, w / 3.0f + p / 2, h / 2.0f - p, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(2, h / 2.0f + p / 2, 2.0f * (w / 3.0f) + p / 2, h / 2.0f - p, w / 3.0f - p));
                break;
            case 27:
                arrayList.add(new FrameOb(3, p / 2, p / 2, h - p, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(0, p / 2, w / 2.0f + p / 2, h / 3.0f - p / 2, w / 2.0f - p));
                arrayList.add(new FrameOb(1, h / 3.0f + p / 2, w / 2.0f + p / 2, h / 3.0f - p / 2, w / 2.0f - p));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f) + p / 2, w / 2.0f + p / 2, h / 3.0f - p, w / 2.0f - p));
                break;
            case 28:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 3.0f - p / 2, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(1, h / 3.0f + p / 2, p / 2, h / 3.0f - p / 2, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(2, h - h / 3.0f + p / 2, p / 2, h / 3.0f - p, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(3, p / 2, w / 2.0f + p / 2, h - p, w / 2.0f - p));
                break;
            case 29:
                // Layout 29 lists the first full-h column, a third of w, as index 2. The middle
                // column is halved along h as indices 3 and 0, and the last full-h column is index
                // 1.
                arrayList.add(new FrameOb(2, p / 2, p / 2, h - p, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(3, p / 2, w / 3.0f + p / 2, h / 2.0f - p / 2, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(0, h / 2.0f + p / 2, w / 3.0f + p / 2, h / 2.0f - p, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(1, p / 2, 2.0f * (w / 3.0f) + p / 2, h - p, w / 3.0f - p));
                break;
            case 30:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 2.0f - p / 2, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(1, h / 2.0f + p / 2, p / 2, h / 2.0f - p, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(2, h / 2.0f + p / 2, w / 3.0f + p / 2, h / 2.0f - p, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(3, p / 2, 2.0f * (w / 3.0f) + p / 2, h - p, w / 3.0f - p));
                break;
            case 31:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 2.0f - p / 2, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(1, p / 2, w / 3.0f + p / 2, h / 2.0f - p / 2, 2.0f * (w / 3.0f) - p));
                arrayList.add(new FrameOb(2, h / 2.0f + p / 2, p / 2, h / 2.0f - p, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(3, h / 2.0f + p / 2, 2.0f * (w / 3.0f) + p / 2, h / 2.0f - p, w / 3.0f - p));
                break;
            case 32:
                arrayList.add(new FrameOb(0, p / 2, p / 2, 2.0f * (h / 3.0f) - p / 2, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(1, 2.0f * (h / 3.0f) + p / 2, p / 2, h / 3.0f - p, w / 2.0f - p / 2));
                arrayList.add(new FrameOb(2, p / 2, w / 2.0f + p / 2, h / 3.0f - p / 2, w / 2.0f - p));
                arrayList.add(new FrameOb(3, h / 3.0f + p / 2, w / 2.0f + p / 2, 2.0f * (h / 3.0f) - p, w / 2.0f - p));
                break;
            case 33:
                arrayList.add(new FrameOb(0, p / 2, p / 2, 2.0f * (h / 3.0f) - p / 2, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(1, p / 2, w / 3.0f + p / 2, 2.0f * (h / 3.0f) - p / 2, 2.0f * (w / 3.0f) - p));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f) + p / 2, p / 2, h / 3.0f - p, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(3, 2.0f * (h / 3.0f) + p / 2, 2.0f * (w / 3.0f) + p / 2, h / 3.0f - p, w / 3.0f - p));
                break;
            case 34:
                // Layout 34 wraps four cells around one another. A two-thirds-by-two-thirds cell
                // sits at the origin, a third-of-h cell sits beside it in the last third of w, and
                // a third-of-h strip runs below it across two thirds of w. A final cell fills h /
                // 3 to h in the last third of w.
                arrayList.add(new FrameOb(0, p / 2, p / 2, 2.0f * (h / 3.0f) - p / 2, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(1, p / 2, 2.0f * (w / 3.0f) + p / 2, h / 3.0f - p / 2, w / 3.0f - p));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f) + p / 2, p / 2, h / 3.0f - p, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(3, h / 3.0f + p / 2, 2.0f * (w / 3.0f) + p / 2, 2.0f * (h / 3.0f) - p, w / 3.0f - p));
                break;
            case 35:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 3.0f - p / 2, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(1, h / 3.0f + p / 2, p / 2, 2.0f * (h / 3.0f) - p, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(2, p / 2, w / 3.0f + p / 2, h / 3.0f - p / 2, 2.0f * (w / 3.0f) - p));
                arrayList.add(new FrameOb(3, h / 3.0f + p / 2, 2.0f * (w / 3.0f) + p / 2, 2.0f * (h / 3.0f) - p, w / 3.0f - p));
                break;
            case 36:
                arrayList.add(new FrameOb(0, p / 2, p / 2, 2.0f * (h / 3.0f) - p / 2, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(1, 2.0f * (h / 3.0f) + p / 2, p / 2, h / 3.0f - p, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(2, p / 2, w / 3.0f + p / 2, h / 3.0f - p / 2, 2.0f * (w / 3.0f) - p));
                arrayList.add(new FrameOb(3, h / 3.0f + p / 2, w / 3.0f + p / 2, 2.0f * (h / 3.0f) - p, 2.0f * (w / 3.0f) - p));
                break;
            case 37:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 3.0f - p / 2, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(1, h / 3.0f + p / 2, p / 2, 2.0f * (h / 3.0f) - p, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(2, p / 2, w / 3.0f + p / 2, h / 3.0f - p / 2, 2.0f * (w / 3.0f) - p));
                arrayList.add(new FrameOb(3, h / 3.0f + p / 2, w / 3.0f + p / 2, 2.0f * (h / 3.0f) - p, 2.0f * (w / 3.0f) - p));
                break;
            case 38:
                arrayList.add(new FrameOb(0, p / 2, p / 2, 2.0f * (h / 3.0f) - p / 2, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(1, p / 2, w / 3.0f + p / 2, 2.0f * (h / 3.0f) - p / 2, 2.0f * (w / 3.0f) - p));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f) + p / 2, p / 2, h / 3.0f - p, w / 3.0f - p / 2));
                arrayList.add(new FrameOb(3, 2.0f * (h / 3.0f) + p / 2, w / 3.0f + p / 2, h / 3.0f - p, 2.0f * (w / 3.0f) - p));
                break;
            case 39:
                arrayList.add(new FrameOb(0, p / 2, p / 2, 2.0f * (h / 3.0f) - p / 2, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(1, p / 2, 2.0f * (w / 3.0f) + p / 2, 2.0f * (h / 3.0f) - p / 2, w / 3.0f - p));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f) + p / 2, p / 2, h / 3.0f - p, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(3, 2.0f * (h / 3.0f) + p / 2, 2.0f * (w / 3.0f) + p / 2, h / 3.0f - p, w / 3.0f - p));
                break;
            case 40:
                arrayList.add(new FrameOb(0, p / 2, p / 2, h / 3.0f - p / 2, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(1, h / 3.0f + p / 2, p / 2, 2.0f * (h / 3.0f) - p, 2.0f * (w / 3.0f) - p / 2));
                arrayList.add(new FrameOb(2, p / 2, 2.0f * (w / 3.0f) + p / 2, h / 3.0f - p / 2, w / 3.0f - p));
                arrayList.add(new FrameOb(3, h / 3.0f + p / 2, 2.0f * (w / 3.0f) + p / 2, 2.0f * (h / 3.0f) - p, w / 3.0f - p));
                break;
            case 41:
                // From layout 41 on, p is never read: cells start on exact fractions of h and w
                // and abut with no gap or margin. Here four cells fill the first two thirds of w
                // as a two-by-two grid, and cell 4 covers all of h across the last third.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 2.0f, 0.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 0.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, h / 2.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, 0.0f, 2.0f * (w / 3.0f), h, w / 3.0f));
                break;
            case 42:
                // With h = 900 and w = 600, cells 0 and 1 are 300 by 200 at h offsets 0 and 300.
                // Cell 2 covers h from 0 to 600 and w from 200 to 600. Cells 3 and 4 cover h from
                // 600 to 900, split at w = 300. Together the five cells cover the frame without
                // overlap.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 3.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 0.0f, w / 3.0f, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f)));
                arrayList.add(new FrameOb(3, 2.0f * (h / 3.0f), 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, 2.0f * (h / 3.0f), w / 2.0f, h / 3.0f, w / 2.0f));
                break;
            case 43:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f)));
                arrayList.add(new FrameOb(1, 2.0f * (h / 3.0f), 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f), w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, 2.0f * (w / 3.0f), h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, h / 2.0f, 2.0f * (w / 3.0f), h / 2.0f, w / 3.0f));
                break;
            case 44:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, 0.0f, w / 2.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, h / 3.0f, 0.0f, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f)));
                arrayList.add(new FrameOb(3, h / 3.0f, 2.0f * (w / 3.0f), h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f), h / 3.0f, w / 3.0f));
                break;
            case 45:
                // Cells 0 and 1 halve h in the first third of w. Cells 2 and 3 take the first
                // third of h in the middle and last thirds of w. Cell 4 fills the remaining block
                // from h / 3 to h and w / 3 to w.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 2.0f, 0.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 0.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, 2.0f * (w / 3.0f), h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, h / 3.0f, w / 3.0f, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f)));
                break;
            case 46:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, 0.0f, w / 2.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, h / 2.0f, 0.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, h / 2.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, h / 2.0f, 2.0f * (w / 3.0f), h / 2.0f, w / 3.0f));
                break;
            case 47:
                // Layout 47 is layout 46 with its halves swapped along h. The two half-w cells sit
                // from h / 2 to h, and the three thirds-of-w cells sit from 0 to h / 2.
                arrayList.add(new FrameOb(0, h / 2.0f, 0.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, h / 2.0f, w / 2.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, 0.0f, 0.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, 0.0f, 2.0f * (w / 3.0f), h / 2.0f, w / 3.0f));
                break;
            case 48:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, h / 2.0f, 0.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, 0.0f, w / 2.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(3, h / 3.0f, w / 2.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, 2.0f * (h / 3.0f), w / 2.0f, h / 3.0f, w / 2.0f));
                break;
            case 49:
                arrayList.add(new FrameOb(0, 0.0f, w / 2.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, h / 2.0f, w / 2.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, 0.0f, 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(3, h / 3.0f, 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, 2.0f * (h / 3.0f), 0.0f, h / 3.0f, w / 2.0f));
                break;
            case 50:
                // Layouts 50 to 53 each place a two-thirds-square cell, index 3, in a different
                // corner of a three-by-three grid and fill the other five grid squares with
                // one-third cells. Here cell 3 covers h from 0 to 2h/3 and w from w/3 to w. Cells
                // 0 to 2 form the first third of w, and cells 4 and 5 the last third of h.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 3.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f), 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 3.0f, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f)));
                arrayList.add(new FrameOb(4, 2.0f * (h / 3.0f), w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f), h / 3.0f, w / 3.0f));
                break;
            case 51:
                arrayList.add(new FrameOb(0, 0.0f, 2.0f * (w / 3.0f), h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 3.0f, 2.0f * (w / 3.0f), h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f), 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, 0.0f, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f)));
                arrayList.add(new FrameOb(4, 2.0f * (h / 3.0f), w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f), h / 3.0f, w / 3.0f));
                break;
            case 52:
                arrayList.add(new FrameOb(0, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f), h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 3.0f, 2.0f * (w / 3.0f), h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, h / 3.0f, 0.0f, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f)));
                arrayList.add(new FrameOb(4, 0.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, 0.0f, 2.0f * (w / 3.0f), h / 3.0f, w / 3.0f));
                break;
            case 53:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 3.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f), 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, h / 3.0f, w / 3.0f, 2.0f * (h / 3.0f), 2.0f * (w / 3.0f)));
                arrayList.add(new FrameOb(4, 0.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, 0.0f, 2.0f * (w / 3.0f), h / 3.0f, w / 3.0f));
                break;
            case 54:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 2.0f, 0.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 0.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, h / 2.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, 0.0f, 2.0f * (w / 3.0f), h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, h / 2.0f, 2.0f * (w / 3.0f), h / 2.0f, w / 3.0f));
                break;
            case 55:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, h / 3.0f, 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, 2.0f * (h / 3.0f), 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 2.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, h / 3.0f, w / 2.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, 2.0f * (h / 3.0f), w / 2.0f, h / 3.0f, w / 2.0f));
                break;
            case 56:
                // Layouts 56 to 59 pair two half-by-half cells with four quarter cells. Here cells
                // 0 and 1 halve h across the first half of w. Cells 2 to 5 cut the second half of
                // w into quarters of h, with cell 5 starting at h / 2 + h / 4.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, h / 2.0f, 0.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, 0.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(3, h / 4.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, h / 2.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, h / 2.0f + h / 4.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                break;
            case 57:
                arrayList.add(new FrameOb(0, h / 2.0f, 0.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, h / 2.0f, w / 2.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, 0.0f, 0.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 4.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(4, 0.0f, w / 2.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(5, 0.0f, w / 2.0f + w / 4.0f, h / 2.0f, w / 4.0f));
                break;
            case 58:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, 0.0f, w / 2.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, h / 2.0f, 0.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(3, h / 2.0f, w / 4.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(4, h / 2.0f, w / 2.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(5, h / 2.0f, w / 2.0f + w / 4.0f, h / 2.0f, w / 4.0f));
                break;
            case 59:
                arrayList.add(new FrameOb(0, 0.0f, w / 2.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, h / 2.0f, w / 2.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, 0.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(3, h / 4.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, h / 2.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, h / 2.0f + h / 4.0f, 0.0f, h / 4.0f, w / 2.0f));
                break;
            case 60:
                // Layouts 60 to 63 stack one, two and three cells, each a third by a third, in a
                // stepped shape that leaves corners uncovered. With h = w = 900, cell 0 sits at h
                // offset 450 - 150 = 300 in the first third of w. Cells 1 and 2 sit at 150 and 450
                // in the middle third, and cells 3 to 5 at 0, 300 and 600 in the last third.
                float newW9 = h / 3.0f;
                float newH6 = w / 3.0f;
                arrayList.add(new FrameOb(0, h / 2.0f - newW9 / 2.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 2.0f - newW9, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h / 2.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, w - newH6, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, h / 3.0f, w - newH6, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, h - newW9, w - newH6, h / 3.0f, w / 3.0f));
                break;
            case 61:
                float newW10 = h / 3.0f;
                float newH7 = w / 3.0f;
                arrayList.add(new FrameOb(0, h / 2.0f - newW10 / 2.0f, w - newH7, h / 3.0f, w / 3.0f));
                // Layout 61 flips layout 60 along w: the single cell moves to the last third of w
                // and the row of three to the first, with the middle pair unchanged.
                arrayList.add(new FrameOb(1, h / 2.0f - newW10, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h / 2.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, h / 3.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, h - newW10, 0.0f, h / 3.0f, w / 3.0f));
                break;
            case 62:
                float newW11 = h / 3.0f;
                float newH8 = w / 3.0f;
                // Layouts 62 and 63 build the same stepped shape along w instead of h. The single
                // cell starts at w / 2 - w / 6 in the first third of h, the pair meets at w / 2 in
                // the middle third, and the row of three fills the last third of h. Layout 63
                // swaps the first and last thirds.
                arrayList.add(new FrameOb(0, 0.0f, w / 2.0f - newH8 / 2.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 3.0f, w / 2.0f - newH8, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h / 3.0f, w / 2.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, h - newW11, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, h - newW11, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, h - newW11, w - newH8, h / 3.0f, w / 3.0f));
                break;
            case 63:
                float newW12 = h / 3.0f;
                float newH9 = w / 3.0f;
                arrayList.add(new FrameOb(0, h - newW12, w / 2.0f - newH9 / 2.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 3.0f, w / 2.0f - newH9, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h / 3.0f, w / 2.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, 0.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, 0.0f, w - newH9, h / 3.0f, w / 3.0f));
                break;
            case 64:
                // The first third of h holds three cells across w. The other two thirds of h are
                // two rows of half-w cells, listed as the first half of w for both rows (indices 3
                // and 4) before the second half (5 and 6). Layout 65 mirrors this along h.
                float newW13 = h / 3.0f;
                float newH10 = w / 3.0f;
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, 0.0f, newH10, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 0.0f, w - newH10, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, newW13, 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, h - newW13, 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, newW13, w / 2.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(6, h - newW13, w / 2.0f, h / 3.0f, w / 2.0f));
                break;
            case 65:
                float newW14 = h / 3.0f;
                float newH11 = w / 3.0f;
                arrayList.add(new FrameOb(0, h - newW14, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h - newW14, newH11, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h - newW14, w - newH11, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, newW14, 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, 0.0f, 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, newW14, w / 2.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(6, 0.0f, w / 2.0f, h / 3.0f, w / 2.0f));
                break;
            case 66:
                float newW15 = h / 3.0f;
                float newH12 = w / 3.0f;
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, newW15, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h - newW15, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, h / 2.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, 0.0f, w - newH12, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(6, h / 2.0f, w - newH12, h / 2.0f, w / 3.0f));
                break;
            case 67:
                float newW16 = h / 3.0f;
                float newH13 = w / 3.0f;
                arrayList.add(new FrameOb(0, 0.0f, w - newH13, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, newW16, w - newH13, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h - newW16, w - newH13, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, h / 2.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, 0.0f, 0.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(6, h / 2.0f, 0.0f, h / 2.0f, w / 3.0f));
                break;
            case 68:
                // Cell 3 spans all of h in the middle third of w, between two columns of three
                // cells each. Layout 69 moves that full-h cell to the last third of w and puts
                // both three-cell columns before it.
                float newW17 = h / 3.0f;
                float newH14 = w / 3.0f;
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, newW17, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h - newW17, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 3.0f, h, w / 3.0f));
                arrayList.add(new FrameOb(4, 0.0f, w - newH14, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, newW17, w - newH14, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(6, h - newW17, w - newH14, h / 3.0f, w / 3.0f));
                break;
            case 69:
                float newW18 = h / 3.0f;
                float newH15 = w / 3.0f;
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, newW18, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h - newW18, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, newH15, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, newW18, newH15, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, h - newW18, newH15, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(6, 0.0f, w - newH15, h, w / 3.0f));
                break;
            case 70:
                // Cell 0 is a full-w strip over the first quarter of h, and the other three
                // quarters form two columns split at w / 2. With h = 800 and w = 600, cell 0
                // covers 0 to 200 by 0 to 600. Cells 1 to 3 start at 200, 400 and 600 along h with
                // w from 0 to 300, and cells 4 to 6 repeat them with w from 300 to 600.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 4.0f, w));
                arrayList.add(new FrameOb(1, h / 4.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, 2.0f * h / 4.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(3, 3.0f * h / 4.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, h / 4.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, 2.0f * h / 4.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(6, 3.0f * h / 4.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                break;
            case 71:
                // Cells 0 to 2 split h into thirds across the first third of w, and cells 3 and 4
                // halve h in the middle third. Cells 5 to 7 split h into thirds again across the
                // last third.
                float newW19 = h / 3.0f;
                float newH16 = w / 3.0f;
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, newW19, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h - newW19, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, h / 2.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, 0.0f, w - newH16, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(6, newW19, w - newH16, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(7, h - newW19, w - newH16, h / 3.0f, w / 3.0f));
                break;
            case 72:
                // Four pairs turn around the centre point (h / 2, w / 2). Cells 0 and 1 are
                // quarter-h strips in the first half of both axes, and cells 2 and 3 are quarter-w
                // strips in the second half of h and first half of w. Cells 4 and 5 are quarter-w
                // strips in the first half of h and second half of w, and cells 6 and 7 are
                // quarter-h strips in the second half of both.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, h / 4.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, h / 2.0f, 0.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(3, h / 2.0f, w / 4.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(4, 0.0f, w / 2.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(5, 0.0f, w - w / 4.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(6, h / 2.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(7, h - h / 4.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                break;
            case 73:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, 0.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 0.0f, w - w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, h / 3.0f, 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, h / 3.0f, w / 2.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, h - h / 3.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(6, h - h / 3.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(7, h - h / 3.0f, w - w / 3.0f, h / 3.0f, w / 3.0f));
                break;
            case 74:
                // Layout 74 splits w into a quarter, a half and a quarter. The first quarter holds
                // a half-h cell then two quarter-h cells, and the middle half is two half-h cells.
                // The last quarter holds two quarter-h cells then a half-h cell.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(1, h / 2.0f, 0.0f, h / 4.0f, w / 4.0f));
                arrayList.add(new FrameOb(2, h - h / 4.0f, 0.0f, h / 4.0f, w / 4.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 4.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, h / 2.0f, w / 4.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, 0.0f, w - w / 4.0f, h / 4.0f, w / 4.0f));
                arrayList.add(new FrameOb(6, h / 4.0f, w - w / 4.0f, h / 4.0f, w / 4.0f));
                arrayList.add(new FrameOb(7, h / 2.0f, w - w / 4.0f, h / 2.0f, w / 4.0f));
                break;
            case 75:
                // Layout 75 lists the first quarter of h from the far end of w back toward 0: cell
                // 0 covers w / 2 to w, cell 1 w / 4 to w / 2, and cell 2 0 to w / 4. Cells 3 and 4
                // halve w across the middle half of h, and cells 5 to 7 again run back from w to 0
                // across the last quarter.
                arrayList.add(new FrameOb(0, 0.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, 0.0f, w / 4.0f, h / 4.0f, w / 4.0f));
                arrayList.add(new FrameOb(2, 0.0f, 0.0f, h / 4.0f, w / 4.0f));
                arrayList.add(new FrameOb(3, h / 4.0f, 0.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, h / 4.0f, w / 2.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, h - h / 4.0f, w - w / 4.0f, h / 4.0f, w / 4.0f));
                arrayList.add(new FrameOb(6, h - h / 4.0f, w / 2.0f, h / 4.0f, w / 4.0f));
                arrayList.add(new FrameOb(7, h - h / 4.0f, 0.0f, h / 4.0f, w / 2.0f));
                break;
            case 76:
                // leftWidth is two thirds of h. Cells 0 to 3 form a two-by-two grid over leftWidth
                // and the first half of w, and cell 4 covers leftWidth by the second half of w.
                // Cells 5 to 7 split w into thirds across the last third of h. With h = 900 and w
                // = 800, cells 0 to 3 are 300 by 200, cell 4 is 600 by 400, and cells 5 to 7 start
                // at h = 600.
                float leftWidth = 2.0f * h / 3.0f;
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, leftWidth / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(1, leftWidth / 2.0f, 0.0f, leftWidth / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(2, 0.0f, w / 4.0f, leftWidth / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(3, leftWidth / 2.0f, w / 4.0f, leftWidth / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(4, 0.0f, w / 2.0f, leftWidth, w / 2.0f));
                arrayList.add(new FrameOb(5, h - h / 3.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(6, h - h / 3.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(7, h - h / 3.0f, w - w / 3.0f, h / 3.0f, w / 3.0f));
                break;
            case 77:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(1, h / 2.0f, 0.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(2, 0.0f, w / 4.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(3, h / 2.0f, w / 4.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(4, 0.0f, w / 2.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(5, h / 2.0f, w / 2.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(6, 0.0f, w - w / 4.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(7, h / 2.0f, w - w / 4.0f, h / 2.0f, w / 4.0f));
                break;
            case 78:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(1, h / 4.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(2, h / 2.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(3, h - h / 4.0f, 0.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, 0.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, h / 4.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(6, h / 2.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(7, h - h / 4.0f, w / 2.0f, h / 4.0f, w / 2.0f));
                break;
            case 79:
                // Layout 79 is a three-by-three grid whose middle row and column are twice as wide
                // as the outer ones. Along each axis the bands are a quarter, a half and a
                // quarter, so cell 4 is h / 2 by w / 2 in the centre.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 4.0f, w / 4.0f));
                arrayList.add(new FrameOb(1, h / 4.0f, 0.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(2, h - h / 4.0f, 0.0f, h / 4.0f, w / 4.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 4.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, h / 4.0f, w / 4.0f, h / 2.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, h - h / 4.0f, w / 4.0f, h / 4.0f, w / 2.0f));
                arrayList.add(new FrameOb(6, 0.0f, w - w / 4.0f, h / 4.0f, w / 4.0f));
                arrayList.add(new FrameOb(7, h / 4.0f, w - w / 4.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(8, h - h / 4.0f, w - w / 4.0f, h / 4.0f, w / 4.0f));
                break;
            case 80:
                // Layout 80 splits w into quarters. The first quarter holds three third-of-h
                // cells, and each of the other three quarters holds two half-h cells.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(1, h / 3.0f, 0.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(2, h - h / 3.0f, 0.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 4.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(4, h / 2.0f, w / 4.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(5, 0.0f, w / 2.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(6, h / 2.0f, w / 2.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(7, 0.0f, w - w / 4.0f, h / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(8, h / 2.0f, w - w / 4.0f, h / 2.0f, w / 4.0f));
                break;
            case 81:
                // bigW and bigH are three quarters of h and w. With h = w = 800 they are both 600,
                // and the nine cells ring a central 400 by 400 cell 4 at (200, 200). Cells 0 and 1
                // are 300 by 200 at the start of w, cells 2 and 5 are 200 by 300 past h = 600,
                // cells 3 and 6 take the first 200 of h, and cells 7 and 8 fill the last 200 of w.
                // Cells 7 and 8 take their extent along h from bigH, a share of w.
                float bigW = 3.0f * h / 4.0f;
                float bigH = 3.0f * w / 4.0f;
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, bigW / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(1, bigW / 2.0f, 0.0f, bigW / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(2, bigW, 0.0f, h / 4.0f, bigH / 2.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 4.0f, h / 4.0f, bigH / 2.0f));
                arrayList.add(new FrameOb(4, h / 4.0f, w / 4.0f, 2.0f * bigW / 3.0f, 2.0f * bigH / 3.0f));
                arrayList.add(new FrameOb(5, bigW, bigH / 2.0f, h / 4.0f, bigH / 2.0f));
                arrayList.add(new FrameOb(6, 0.0f, w - bigH / 2.0f, h / 4.0f, bigH / 2.0f));
                arrayList.add(new FrameOb(7, h / 4.0f, w - w / 4.0f, bigH / 2.0f, w / 4.0f));
                arrayList.add(new FrameOb(8, h - bigW / 2.0f, w - w / 4.0f, bigH / 2.0f, w / 4.0f));
                break;
            case 82:
                // Cell 0 is the large block over two thirds of h and the first half of w. Past it
                // along h, cells 1 and 2 quarter w in the last third of h. Cells 3 to 8 fill the
                // second half of w as a grid of third-h, quarter-w cells.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, 2.0f * (h / 3.0f), w / 2.0f));
                arrayList.add(new FrameOb(1, h - h / 3.0f, 0.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(2, h - h / 3.0f, w / 4.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 2.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(4, h / 3.0f, w / 2.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(5, h - h / 3.0f, w / 2.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(6, 0.0f, w - w / 4.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(7, h / 3.0f, w - w / 4.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(8, h - h / 3.0f, w - w / 4.0f, h / 3.0f, w / 4.0f));
                break;
            case 83:
                // Layout 83 is a plain three-by-three grid with every cell h / 3 by w / 3, listed
                // along h first within each third of w.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 3.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h - h / 3.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, h / 3.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, h - h / 3.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(6, 0.0f, w - w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(7, h / 3.0f, w - w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(8, h - h / 3.0f, w - w / 3.0f, h / 3.0f, w / 3.0f));
                break;
            case 84:
                // Layout 84 splits w into thirds and gives each band a different count: three
                // third-h cells, then two half-h cells, then four quarter-h cells. Layout 85 uses
                // the same three, two and four counts in bands that are each a third of h.
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, h / 3.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, h - h / 3.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, 0.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(4, h / 2.0f, w / 3.0f, h / 2.0f, w / 3.0f));
                arrayList.add(new FrameOb(5, 0.0f, w - w / 3.0f, h / 4.0f, w / 3.0f));
                arrayList.add(new FrameOb(6, h / 4.0f, w - w / 3.0f, h / 4.0f, w / 3.0f));
                arrayList.add(new FrameOb(7, h / 2.0f, w - w / 3.0f, h / 4.0f, w / 3.0f));
                arrayList.add(new FrameOb(8, h - h / 4.0f, w - w / 3.0f, h / 4.0f, w / 3.0f));
                break;
            case 85:
                arrayList.add(new FrameOb(0, 0.0f, 0.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(1, 0.0f, w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(2, 0.0f, w - w / 3.0f, h / 3.0f, w / 3.0f));
                arrayList.add(new FrameOb(3, h / 3.0f, 0.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(4, h / 3.0f, w / 2.0f, h / 3.0f, w / 2.0f));
                arrayList.add(new FrameOb(5, h - h / 3.0f, 0.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(6, h - h / 3.0f, w / 4.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(7, h - h / 3.0f, w / 2.0f, h / 3.0f, w / 4.0f));
                arrayList.add(new FrameOb(8, h - h / 3.0f, w - w / 4.0f, h / 3.0f, w / 4.0f));
                break;
        }
        // Every case ends in break, so the list holds exactly the cells its case added: from 0 to
        // 9 cells, with the count set by row_col alone.
        return arrayList;
    }
}
