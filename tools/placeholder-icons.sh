#!/bin/sh
# Draws the placeholder word icons into src/main/assets/tkl-ui2.png (issue 13): each button that
# has no text of its own shows a word that names what it does. Needs ImageMagick 6 (Debian's
# imagemagick, /usr/bin/convert) and DejaVu Sans Condensed Bold (fonts-dejavu-core).
# Each region is written over its own rectangle, so running it again gives the same page.
# tkl-ui.atlas lists the same bounds on the tkl-ui2.png page; tkl-ui.json points the styles at them.
set -eu
cd "$(dirname "$0")/../src/main/assets"
IM=/usr/bin/convert
FONT=DejaVu-Sans-Condensed-Bold
PAGE=tkl-ui2.png
TMP=$(mktemp -d)
trap 'rm -rf "$TMP"' EXIT
$IM $PAGE -crop 128x128+0+420 +repage "$TMP/disc.png"
$IM $PAGE -crop 96x96+588+550 +repage "$TMP/btn.png"

# put NAME X Y: copies $TMP/NAME.png over its rectangle of the page.
put() {
  $IM $PAGE "$TMP/$1.png" -geometry +$2+$3 -compose Copy -composite PNG32:$PAGE
}

# word SHAPE COLOUR WORD NAME X Y: the shape in the colour, a dark label with the word in white.
word() {
  case $1 in
    disc) s=128; label="14,40 113,87"; box=92x40 ;;
    btn) s=96; label="8,26 87,69"; box=74x36 ;;
  esac
  $IM -background none -fill white -font $FONT -size $box -gravity center caption:"$3" "$TMP/text.png"
  $IM "$TMP/$1.png" -fill "#$2" -colorize 100% \
    \( +clone -alpha transparent -fill 'rgba(0,0,0,0.55)' -draw "roundrectangle $label 12,12" \) -composite \
    "$TMP/text.png" -gravity center -composite "$TMP/$4.png"
  put "$4" "$5" "$6"
}

# icon NAME X Y TEXT [LABEL TEXTCOLOUR]: a 64x48 label with the word, drawn on the button's own shape.
icon() {
  $IM -background none -fill "${5:-white}" -font $FONT -size 58x42 -gravity center caption:"$4" "$TMP/text.png"
  $IM -size 64x48 xc:none -fill "${6:-rgba(0,0,0,0.55)}" -draw "roundrectangle 0,0 63,47 12,12" \
    "$TMP/text.png" -gravity center -composite "$TMP/$1.png"
  put "$1" "$2" "$3"
}

word disc 455a64 Back disc-word-back 0 700
word disc eceff1 Back disc-word-back-light 130 700
word disc e53935 Close disc-word-close 260 700
word disc 607d8b Remove disc-word-remove 390 700
word disc 1565c0 Menu disc-word-menu 520 700
word disc ffb300 Sound disc-word-sound 650 700
word disc 607d8b Sound disc-word-sound-blue-gray 780 700
word disc 43a047 Next disc-word-next 0 830
word disc ef5350 Clear disc-word-clear 130 830
word disc 7e57c2 Filter disc-word-filter 260 830
word disc 29b6f6 Help disc-word-help 390 830
word btn ef9a9a Delete btn-word-delete 520 830
word btn 90caf9 Paste btn-word-paste 618 830
icon icon-word-music 0 960 Music
icon icon-word-music-off 66 960 "Music
off" "#263238" "rgba(255,255,255,0.8)"
icon icon-word-about 132 960 About
icon icon-word-results 198 960 Results
icon icon-word-help 264 960 Help
icon icon-word-refresh 330 960 Refresh
icon icon-word-name 396 960 Name
icon icon-word-love 462 960 Love
icon icon-word-stop 528 960 Stop
